package b.a.e;

/** Stand-in for AndroidX's ActivityResultLauncher. */
public interface c_2<I> {
    void launch(I input);
}
