package b.a.e;

/** Stand-in for AndroidX's ActivityResultCallback. */
public interface b_2<O> {
    void a(O result);
}
