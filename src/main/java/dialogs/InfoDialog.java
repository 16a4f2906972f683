/*
 * Keeps its title and message in the fragment arguments rather than in fields, so a fragment the
 * system recreates rebuilds the dialog with the same text. create fills the arguments, and
 * onCreateDialog reads them back.
 */
package dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import org.rferl.ru.R;

/**
 * Shows the title and the message given in its arguments.
 */
public class InfoDialog extends DialogFragment {
    public static InfoDialog create(String title, String message) {
        Bundle arguments = new Bundle();
        arguments.putString("title", title);
        arguments.putString("message", message);
        InfoDialog dialog = new InfoDialog();
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The positive button has a null listener, so pressing it only dismisses the dialog.
        return new AlertDialog.Builder(requireContext())
                .setTitle(requireArguments().getString("title"))
                .setMessage(requireArguments().getString("message"))
                .setPositiveButton(R.string.button_okay, null)
                .create();
    }
}
