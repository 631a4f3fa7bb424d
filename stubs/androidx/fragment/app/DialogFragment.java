// Stand-in for AndroidX's DialogFragment: the platform's does the work.
package androidx.fragment.app;

/**
 * This inherits the platform DialogFragment, unlike AndroidX, whose DialogFragment extends
 * androidx.fragment.app.Fragment.
 */
public class DialogFragment extends android.app.DialogFragment {
}
