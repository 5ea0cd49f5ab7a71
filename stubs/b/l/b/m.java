package b.l.b;

import android.app.*;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.*;

import b.a.e.a;
import b.a.e.b_2;
import b.a.e.c_2;

import java.util.ArrayList;

/** Stand-in for AndroidX's Fragment, over the framework one: its callbacks call the hooks below. */
public class m extends Fragment {
    /** Request codes from here on belong to the launchers of w0. */
    private static final int LAUNCHER_REQUEST_CODE = 0xF000;
    public View I;
    private final ArrayList<b_2<a>> launcherCallbacks = new ArrayList<>();

    public void P(Context context) {}
    public void S(Bundle savedInstanceState) {}
    public View W(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { return null; }
    public void q0(View view, Bundle savedInstanceState) {}
    public void X() {}
    public void N(int requestCode, int resultCode, Intent data) {}
    public void V(Menu menu, MenuInflater inflater) {}
    public boolean f0(MenuItem item) { return false; }
    public void o0() {}
    public void m0() {}
    public void h0() {}

    @Override public void onAttach(Context context) { super.onAttach(context); P(context); }
    @Override public void onCreate(Bundle savedInstanceState) { super.onCreate(savedInstanceState); S(savedInstanceState); }
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { return W(inflater, container, savedInstanceState); }
    @Override public void onViewCreated(View view, Bundle savedInstanceState) { I = view; q0(view, savedInstanceState); }
    @Override public void onDestroyView() { super.onDestroyView(); X(); }
    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) { V(menu, inflater); }
    @Override public boolean onOptionsItemSelected(MenuItem item) { return f0(item); }
    @Override public void onStart() { super.onStart(); o0(); }
    @Override public void onResume() { super.onResume(); m0(); }
    @Override public void onPause() { super.onPause(); h0(); }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        int launcher = requestCode - LAUNCHER_REQUEST_CODE;
        if (launcher >= 0 && launcher < launcherCallbacks.size()) {
            launcherCallbacks.get(launcher).a(new a(resultCode, data));
        } else {
            N(requestCode, resultCode, data);
        }
    }

    public void G0(boolean hasMenu) { setHasOptionsMenu(hasMenu); }
    public Context z0() { return getContext(); }
    public Activity y0() { return getActivity(); }
    public Resources E() { return getResources(); }
    public e0 m() { return new e0(getFragmentManager()); }
    public void K0(Intent intent) { startActivity(intent); }

    /**
     * Here a launcher can be registered at any time and gets request code 0xF000 plus its index.
     * AndroidX instead throws when registerForActivityResult is called after the fragment has
     * passed CREATED.
     */
    public c_2<Intent> w0(b.a.e.h.c_2 contract, b_2<a> callback) {
        int requestCode = LAUNCHER_REQUEST_CODE + launcherCallbacks.size();
        launcherCallbacks.add(callback);
        return input -> startActivityForResult(contract.createIntent(input), requestCode);
    }
}
