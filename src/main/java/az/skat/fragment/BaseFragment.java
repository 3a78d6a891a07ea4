package az.skat.fragment;

import androidx.fragment.app.Fragment;

/**
 * Common base for the app's form fragments. Subclasses use only the plain Fragment members.
 */
public class BaseFragment extends Fragment {
}
