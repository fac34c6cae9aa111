// Stand-in for the Intercom composer's EmptyFragment: a Fragment that shows nothing.
package com.intercom.composer.input.empty;

import androidx.fragment.app.Fragment;

public class EmptyFragment extends Fragment {
}
