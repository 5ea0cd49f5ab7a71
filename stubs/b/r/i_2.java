package b.r;

import android.content.Context;
import android.content.res.Resources;

import java.util.HashMap;
import java.util.Map;
import java.util.stream.IntStream;

/** Stand-in for AndroidX's NavDestination: a screen of a navigation graph, with its actions. */
public class i_2 {
    public int f;
    public j_2 e;
    public String className;
    /** Action id to destination id. */
    public final Map<Integer, Integer> actions = new HashMap<>();

    /** The ids from the root graph down to this destination. */
    public int[] h() {
        return e == null ? new int[] {f} : IntStream.concat(IntStream.of(e.h()), IntStream.of(f)).toArray();
    }

    public static String j(Context context, int id) {
        try {
            return context.getResources().getResourceName(id);
        } catch (Resources.NotFoundException e) {
            return Integer.toString(id);
        }
    }
}
