package com.zalrelin.messenger.ui.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.zalrelin.messenger.utils.DialogUtils;

public class MessageDialogFragment extends BaseDialogFragment {

    /**
     * Used by MessageDialogBuilder.build.
     */
    static MessageDialogFragment newFragment(Bundle arguments, boolean isCancelable) {
        return createFragment(arguments, isCancelable);
    }

    private static MessageDialogFragment createFragment(Bundle arguments, boolean cancelable) {
        MessageDialogFragment fragment = new MessageDialogFragment();
        fragment.setCancelable(cancelable);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Creates a MessageDialogFragment with all parameters.
     *
     * @param title                    Dialog title
     * @param message                  Dialog message body
     * @param positiveButtonText       Positive/OK button text
     * @param positiveButtonColorAttrId Theme attribute resource ID for positive button color (0 for default)
     * @param negativeButtonText       Negative/Cancel button text (null/empty to hide)
     * @param negativeButtonColorAttrId Theme attribute resource ID for negative button color (0 for default)
     * @param tag                      Owner tag of the dialog (null for no tag)
     * @param requestCode              Request code for onDialogResult callback (-1 for no request code)
     * @param isCancelable             Whether the dialog is cancelable
     * @param bundle                   Optional extra arguments merged into the dialog arguments (null for none)
     * @return MessageDialogFragment instance ready to show
     */
    @Deprecated
    private static MessageDialogFragment newInstanceFull(CharSequence title,
                                                         CharSequence message,
                                                         CharSequence positiveButtonText,
                                                         int positiveButtonColorAttrId,
                                                         CharSequence negativeButtonText,
                                                         int negativeButtonColorAttrId,
                                                         String tag,
                                                         int requestCode,
                                                         boolean isCancelable,
                                                         Bundle bundle) {
        // Extras in bundle are copied after the standard keys, so they override them. A non-empty
        // tag or a request code other than -1 is applied last and overrides the extras in turn.
        final MessageDialogFragment fragment = new MessageDialogFragment();

        Bundle arguments = new Bundle();
        arguments.putCharSequence(BaseDialogFragment.title, title);
        arguments.putCharSequence(BaseDialogFragment.message, message);
        arguments.putCharSequence(BaseDialogFragment.positiveButton, positiveButtonText);
        arguments.putInt(BaseDialogFragment.positiveButtonColor, positiveButtonColorAttrId);
        arguments.putCharSequence(BaseDialogFragment.negativeButton, negativeButtonText);
        arguments.putInt(BaseDialogFragment.negativeButtonColor, negativeButtonColorAttrId);

        if (bundle != null) {
            arguments.putAll(bundle);
        }

        // Set tag if provided
        if (!TextUtils.isEmpty(tag)) {
            arguments.putString(BaseDialogFragment.owner, tag);
        }

        // Set request code if not -1
        if (requestCode != -1) {
            arguments.putInt(BaseDialogFragment.requestCode, requestCode);
        }

        fragment.setCancelable(isCancelable);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Creates a MessageDialogFragment with a message and buttons.
     * Uses default button colors. Dialog is dismissable.
     *
     * @param message           Dialog message body
     * @param positiveButtonText Positive/OK button text
     * @param negativeButtonText Negative/Cancel button text (null/empty to hide)
     * @return MessageDialogFragment instance ready to show
     */
    @Deprecated
    public static MessageDialogFragment create(String message, String positiveButtonText, String negativeButtonText) {
        // No title, default colors, no tag or request code, and cancelable.
        return createWithExtras(message, positiveButtonText, negativeButtonText, null);
    }

    /**
     * Creates a MessageDialogFragment with message, buttons, and custom data.
     *
     * @param message                  Dialog message body
     * @param positiveButtonText       Positive/OK button text
     * @param negativeButtonText       Negative/Cancel button text (null/empty to hide)
     * @param additionalBundleBuilder  Optional extra arguments (null for no custom data)
     * @return MessageDialogFragment instance ready to show
     */
    @Deprecated
    public static MessageDialogFragment createWithExtras(String message,
                                                         String positiveButtonText,
                                                         String negativeButtonText,
                                                         Bundle additionalBundleBuilder) {
        return createWithButtons(null, message, positiveButtonText, negativeButtonText, additionalBundleBuilder);
    }

    /**
     * Creates a MessageDialogFragment with title, message, buttons, and custom data.
     * Uses default button colors. Dialog is dismissable.
     *
     * @param title                    Dialog title
     * @param message                  Dialog message body
     * @param positiveButtonText       Positive/OK button text
     * @param negativeButtonText       Negative/Cancel button text (null/empty to hide)
     * @param additionalBundleBuilder  Optional extra arguments (null for no custom data)
     * @return MessageDialogFragment instance ready to show
     */
    @Deprecated
    public static MessageDialogFragment createWithButtons(String title,
                                                          String message,
                                                          String positiveButtonText,
                                                          String negativeButtonText,
                                                          Bundle additionalBundleBuilder) {
        // Tag is null and request code is -1 here, so owner and request code can only come from
        // the extras bundle.
        return newInstanceFull(title, message, positiveButtonText, 0,
                negativeButtonText, 0, null, -1, true, additionalBundleBuilder);
    }

    /**
     * Convenience method to show a MessageDialogFragment with owner and requestCode tracking.
     *
     * @param fragmentManager  FragmentManager to show the dialog in
     * @param owner            Name identifying the dialog owner
     * @param requestCode      Request code identifying the dialog result
     * @param title            Dialog title
     * @param message          Dialog message body
     * @param positiveButtonText Positive/OK button text
     * @param negativeButtonText Negative/Cancel button text (null/empty to hide)
     */
    @Deprecated
    public static void showDialog(FragmentManager fragmentManager,
                                  String owner,
                                  int requestCode,
                                  String title,
                                  String message,
                                  String positiveButtonText,
                                  String negativeButtonText) {
        // Add owner and requestCode to custom data
        Bundle customData = new Bundle();
        // Owner and request code travel as extras because createWithButtons passes no tag and no
        // request code.
        customData.putString(BaseDialogFragment.owner, owner);
        customData.putInt(BaseDialogFragment.requestCode, requestCode);

        // The fragment tag joins owner and code: owner "Chat" with code 7 gives
        // "MessageDialogFragmentChat7".
        createWithButtons(title, message, positiveButtonText, negativeButtonText, customData)
                .show(fragmentManager, "MessageDialogFragment" + owner + requestCode);
    }

    /**
     * Creates and returns the AlertDialog.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog.Builder builder =
                new AlertDialog.Builder(getContext());

        Bundle arguments = getArguments();
        // Without arguments the builder is created bare, with no title, message or buttons.
        if (arguments != null) {
            applyTitleAndIcon(builder);
            applyMessage(builder);
            applyPositiveButton(builder);
            applyNegativeButton(builder);
        }

        return builder.create();
    }

    /**
     * Collects dialog fields and builds a MessageDialogFragment. Unset fields are stored as null
     * or 0. Cancelable defaults to true, and a request code of -1 stores no request code.
     */
    public static class MessageDialogBuilder {

        private int iconRes;
        private Bundle arguments;
        private CharSequence heading;

        public MessageDialogBuilder setArguments(Bundle arguments) {
            this.arguments = arguments;
            return this;
        }

        private String tag;
        private CharSequence negativeText;
        private CharSequence positiveText;
        private CharSequence message;
        private int requestCode = -1;
        private boolean cancelable = true;
        private int titleRes;
        private int messageRes;
        private String fragmentClassName;

        /**
         * Names the fragment the result is for; FragmentEventObserver delivers a NavMessageDialog
         * result only to a fragment of that class.
         */
        public MessageDialogBuilder setFragmentClassName(String fragmentClassName) {
            this.fragmentClassName = fragmentClassName;
            return this;
        }

        public MessageDialogFragment build() {
            return MessageDialogFragment.newFragment(buildBundle(), cancelable);
        }

        public Bundle buildBundle() {
            // The override order matches newInstanceFull: standard keys, then extras, then tag and
            // request code.
            final Bundle arguments = new Bundle();
            arguments.putCharSequence(BaseDialogFragment.title, heading);
            arguments.putInt(BaseDialogFragment.icon, iconRes);
            arguments.putCharSequence(BaseDialogFragment.message, message);
            arguments.putCharSequence(BaseDialogFragment.positiveButton, positiveText);
            arguments.putInt(BaseDialogFragment.positiveButtonColor, titleRes);
            arguments.putCharSequence(BaseDialogFragment.negativeButton, negativeText);
            arguments.putInt(BaseDialogFragment.negativeButtonColor, messageRes);

            if (this.arguments != null) {
                arguments.putAll(this.arguments);
            }

            if (fragmentClassName != null) {
                arguments.putString(BaseDialogFragment.FRAGMENT_CLASS_NAME_KEY, fragmentClassName);
            }

            // Set tag if provided
            if (!TextUtils.isEmpty(tag)) {
                arguments.putString(BaseDialogFragment.owner, tag);
            }

            // Set request code if not -1
            if (requestCode != -1) {
                arguments.putInt(BaseDialogFragment.requestCode, requestCode);
            }
            return arguments;
        }

        public MessageDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public boolean isCancelable() {
            return cancelable;
        }

        public MessageDialogBuilder setTitle(CharSequence title) {
            this.message = DialogUtils.truncate(title.toString(), 15);
            return this;
        }

        public MessageDialogBuilder setNegativeText(CharSequence negativeButtonText) {
            this.negativeText = negativeButtonText;
            return this;
        }

        public MessageDialogBuilder setMessageRes(int message) {
            this.messageRes = message;
            return this;
        }

        public MessageDialogBuilder setTag(String messageDialogFragmentTag) {
            this.tag = messageDialogFragmentTag;
            return this;
        }

        public MessageDialogBuilder setPositiveText(CharSequence positiveButtonText) {
            this.positiveText = positiveButtonText;
            return this;
        }

        public MessageDialogBuilder setTitleRes(int title) {
            this.titleRes = title;
            return this;
        }

        public MessageDialogBuilder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public void show3(FragmentManager childFragmentManager, String tag) {
            try {
                // Any exception from show() is dropped, so the dialog is simply not shown.
                build().show(childFragmentManager, tag);

            } catch (Exception ignore) {

            }
        }

        public MessageDialogBuilder setHeading(CharSequence heading) {
            this.heading = heading;
            return this;
        }

        public MessageDialogBuilder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }
    }

    /**
     * Builds a dialog's arguments Bundle under the same keys as MessageDialogBuilder; build() gives
     * the Bundle (for a navigation action to NavMessageDialog), show() shows a MessageDialogFragment.
     */
    public static class Builder {
        private final Bundle arguments = new Bundle();

        public Builder title(CharSequence title) {
            arguments.putCharSequence(BaseDialogFragment.title, title);
            return this;
        }

        public Builder message(CharSequence message) {
            arguments.putCharSequence(BaseDialogFragment.message, message);
            return this;
        }

        public Builder positiveButton(CharSequence text) {
            arguments.putCharSequence(BaseDialogFragment.positiveButton, text);
            return this;
        }

        public Builder negativeButton(CharSequence text) {
            arguments.putCharSequence(BaseDialogFragment.negativeButton, text);
            return this;
        }

        /** The owner tag that DialogCallbacks.isDialogTagged checks. */
        public Builder owner(String owner) {
            arguments.putString(BaseDialogFragment.owner, owner);
            return this;
        }

        /** Class name of the fragment the result is for (FragmentEventObserver). */
        public Builder requestKey(String fragmentClassName) {
            arguments.putString(BaseDialogFragment.FRAGMENT_CLASS_NAME_KEY, fragmentClassName);
            return this;
        }

        public Builder requestCode(int requestCode) {
            arguments.putInt(BaseDialogFragment.requestCode, requestCode);
            return this;
        }

        /** Reported by NavMessageDialog instead of BUTTON_POSITIVE when the positive button is pressed. */
        public Builder resultCode(int resultCode) {
            arguments.putInt(BaseDialogFragment.resultCode, resultCode);
            return this;
        }

        /** Extra entries the result hands back in its args. */
        public Builder extras(Bundle extras) {
            if (extras != null) {
                arguments.putAll(extras);
            }
            return this;
        }

        public Bundle build() {
            return new Bundle(arguments);
        }

        public void show(FragmentManager fragmentManager, String tag) {
            newFragment(build(), true).show(fragmentManager, tag);
        }
    }
}
