package b.r;

import java.util.Iterator;

/** Stand-in for the iterator over a NavGraph's children. */
public class j_2$a implements Iterator<i_2> {
    private final Iterator<i_2> children;

    public j_2$a(j_2 graph) { children = graph.nodes.iterator(); }
    @Override public boolean hasNext() { return children.hasNext(); }
    @Override public i_2 next() { return children.next(); }
}
