package c.c.a.f;

import android.os.AsyncTask;
import android.util.Size;

import java.io.*;

/**
 * Stand-in for the video transcoder, a codec that is not rebuilt: in the background it writes the
 * output from the input as it is, reporting progress, and stops without completing once n.h is set.
 */
public class g_2 {

    public interface Listener {
        void onProgress(double progress);

        void onCompleted();

        void onFailed(Exception exception);
    }

    /** The running engine; setting h cancels it. */
    public static class Engine {
        public volatile boolean h;
    }

    public Engine n;
    private final String source;
    private final String destination;
    private final Size size;
    private final Listener listener;

    public g_2(String source, String destination, Size size, Listener listener) {
        this.source = source;
        this.destination = destination;
        this.size = size;
        this.listener = listener;
    }

    public g_2 start() {
        Engine engine = n = new Engine();
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... none) {
                write(engine);
                return null;
            }
        }.execute();
        return this;
    }

    private void write(Engine engine) {
        File input = new File(source);
        try (InputStream in = new FileInputStream(input); OutputStream out = new FileOutputStream(destination)) {
            byte[] buffer = new byte[65536];
            long written = 0;
            for (int read; (read = in.read(buffer)) > 0; ) {
                if (engine.h) {
                    break;
                }
                out.write(buffer, 0, read);
                written += read;
                listener.onProgress((double) written / input.length());
            }
        } catch (IOException e) {
            listener.onFailed(e);
            return;
        }
        if (engine.h) {
            new File(destination).delete();
        } else {
            listener.onCompleted();
        }
    }
}
