package b.r;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for AndroidX's NavGraph: a destination that holds others, m being its start. */
public class j_2 extends i_2 {
    public int m;
    public final List<i_2> nodes = new ArrayList<>();

    public i_2 find(int id) {
        for (i_2 node : nodes) {
            i_2 found = node.f == id ? node : node instanceof j_2 ? ((j_2) node).find(id) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
