package androidx.navigation.fragment;

import android.app.Fragment;
import android.content.Context;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.*;
import android.widget.FrameLayout;

import androidx.navigation.NavController;

import b.r.i_2;
import b.r.j_2;

import org.xmlpull.v1.XmlPullParser;

/**
 * Stand-in for AndroidX's NavHostFragment: it builds the graph that app:navGraph names (in
 * res/xml), shows its start destination and, as the activity's primary navigation fragment, lets
 * back pop the screens that NavController adds.
 */
public class NavHostFragment extends Fragment {
    private int graphId;
    private NavController controller;

    @Override
    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(context, attrs, savedInstanceState);
        graphId = reference(attrs, "navGraph");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        j_2 graph = readGraph();
        controller = new NavController(this, graph);
        getFragmentManager().beginTransaction().setPrimaryNavigationFragment(this).commit();
        if (savedInstanceState == null) {
            String start = graph.find(graph.m).className;
            getChildFragmentManager().beginTransaction().add(getId(), Fragment.instantiate(getActivity(), start)).commit();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout screens = new FrameLayout(inflater.getContext());
        screens.setId(getId());
        screens.setTag(controller);
        return screens;
    }

    private static int reference(AttributeSet attrs, String name) {
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) {
                return attrs.getAttributeResourceValue(i, 0);
            }
        }
        return 0;
    }

    private j_2 readGraph() {
        j_2 graph = new j_2();
        i_2 destination = graph;
        try (XmlResourceParser parser = getResources().getXml(graphId)) {
            for (int event; (event = parser.next()) != XmlPullParser.END_DOCUMENT; ) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if (parser.getName().equals("navigation")) {
                    graph.f = reference(parser, "id");
                    graph.m = reference(parser, "startDestination");
                } else if (parser.getName().equals("action")) {
                    destination.actions.put(reference(parser, "id"), reference(parser, "destination"));
                } else {
                    // Here, any start tag other than navigation or action becomes a destination,
                    // and a nested navigation tag only overwrites the graph's id and start.
                    // AndroidX instead reads argument and deepLink tags into their destination and
                    // nested navigation tags as subgraphs.
                    destination = new i_2();
                    destination.f = reference(parser, "id");
                    destination.className = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "name");
                    destination.e = graph;
                    graph.nodes.add(destination);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read the navigation graph", e);
        }
        return graph;
    }
}
