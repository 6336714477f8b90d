/*
 * Dialog fragment that shows a message with an OK button. The nested builder stores the message in
 * the fragment arguments, and onCreateDialog reads it back. On OK, the hosting activity is
 * notified through AlertDialogListener if it implements that interface.
 */
package com.elsanor.mobifitnessdemo.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

public class AlertDialogFragment extends DialogFragment {

    public interface AlertDialogListener {
        void onPositiveButtonClicked(int requestCode, Bundle extraData);

        void onNegativeButtonClicked(int requestCode, Bundle extraData);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(requireArguments().getString("message"))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // The callback always passes request code 0 and no extras.
                    if (getActivity() instanceof AlertDialogListener) {
                        ((AlertDialogListener) getActivity()).onPositiveButtonClicked(0, null);
                    }
                })
                .create();
    }

    public static class AlertDialogBuilder {

        /**
         * Set as the fragment's arguments, so the message is restored when the framework
         * re-creates the fragment.
         */
        private final Bundle arguments = new Bundle();

        public AlertDialogBuilder(Context context) {
        }

        public AlertDialogBuilder setMessage(String message) {
            arguments.putString("message", message);
            return this;
        }

        public AlertDialogFragment build() {
            AlertDialogFragment fragment = new AlertDialogFragment();
            fragment.setArguments(arguments);
            return fragment;
        }
    }
}
