/*
 * Passes the Media through its arguments as a Serializable. onCreateView builds a plain TextView,
 * with no layout resource, that shows the media title above the unavailable notice.
 */
package media;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.rferl.model.entity.base.Media;
import org.rferl.ru.R;

/**
 * Tells that a media without a URL cannot be played.
 */
public class MediaInfoFragment extends Fragment {
    public static Bundle createArguments(Media media) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("media", media);
        return arguments;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requires arguments built by createArguments; without them requireArguments throws.
        Media media = (Media) requireArguments().getSerializable("media");
        TextView text = new TextView(requireContext());
        text.setText(media.getTitle() + "\n" + getString(R.string.media_unavailable));
        return text;
    }
}
