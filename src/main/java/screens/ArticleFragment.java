/*
 * Shows an Article, passed as a serializable argument under "article", as one TextView holding the
 * title, a blank line and the text.
 */
package screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.rferl.model.entity.Article;

/**
 * The article screen: its title and text.
 */
public class ArticleFragment extends Fragment {
    public static Bundle createArguments(Article article) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("article", article);
        return arguments;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments must come from createArguments; without an "article" entry the cast yields
        // null and getTitle throws NullPointerException.
        Article article = (Article) requireArguments().getSerializable("article");
        TextView text = new TextView(requireContext());
        text.setText(article.getTitle() + "\n\n" + article.getText());
        return text;
    }
}
