/*
 * Copies the file into the peer's folder chunk by chunk in the background and reports percent
 * progress. A cancel or I/O error deletes the partial copy and passes its code to
 * onTransferCompleted.
 */
package com.samsung.android.sdk.accessory;

import android.os.AsyncTask;

import java.io.*;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Samsung's file transfer: it copies a file into the stand-in watch's folder in the
 * background, reporting progress, then completion or cancellation.
 */
public class SAFileTransfer {
    public static final int ERROR_NONE = 0;
    public static final int ERROR_TRANSACTION_CANCELLED = 1;
    public static final int ERROR_FATAL = 2;

    public interface EventListener {
        void onProgressChanged(int transId, int progress);

        void onTransferCompleted(int transId, String fileName, int errorCode);
    }

    private final EventListener listener;
    private final Set<Integer> cancelled = ConcurrentHashMap.newKeySet();
    private int lastId;

    public SAFileTransfer(SAAgentV2 agent, EventListener listener) {
        this.listener = listener;
    }

    public int send(SAPeerAgent peer, String path) {
        int id = ++lastId;
        File source = new File(path);
        File target = new File(peer.storage, source.getName());
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... none) {
                listener.onTransferCompleted(id, target.getPath(), copy(id, source, target));
                return null;
            }
        }.execute();
        return id;
    }

    public void cancel(int transId) {
        cancelled.add(transId);
    }

    private int copy(int id, File source, File target) {
        target.getParentFile().mkdirs();
        int result = ERROR_NONE;
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[65536];
            long sent = 0;
            for (int read; (read = in.read(buffer)) > 0; ) {
                if (cancelled.contains(id)) {
                    result = ERROR_TRANSACTION_CANCELLED;
                    break;
                }
                out.write(buffer, 0, read);
                sent += read;
                // The percent is computed in long before the cast, so 65536 of 131072 bytes gives
                // 50.
                listener.onProgressChanged(id, (int) (100 * sent / source.length()));
            }
        } catch (IOException e) {
            result = ERROR_FATAL;
        }
        if (result != ERROR_NONE) {
            target.delete();
        }
        return result;
    }
}
