package com.samsung.android.sdk.accessory;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

/**
 * Stand-in for Samsung's accessory agent; the watch is a device and is not rebuilt. The one
 * stand-in watch stores what it receives in the folder "watch" of the app's own files.
 */
public abstract class SAAgentV2 {
    public static final int PEER_AGENT_FOUND = 0;
    public static final int ERROR_AGENT_CLASS = 1;
    private final Context context;

    public interface RequestAgentCallback {
        void onAgentAvailable(SAAgentV2 agent);

        void onError(int errorCode, String message);
    }

    protected SAAgentV2(Context context) {
        this.context = context;
    }

    public static void requestAgent(Context context, String className, RequestAgentCallback callback) {
        Handler mainThread = new Handler(Looper.getMainLooper());
        try {
            SAAgentV2 agent = (SAAgentV2) Class.forName(className).getConstructor(Context.class).newInstance(context);
            mainThread.post(() -> callback.onAgentAvailable(agent));
        } catch (ReflectiveOperationException | ClassCastException e) {
            mainThread.post(() -> callback.onError(ERROR_AGENT_CLASS, e.toString()));
        }
    }

    protected void findPeerAgents() {
        onFindPeerAgentsResponse(new SAPeerAgent[] {new SAPeerAgent(new File(context.getFilesDir(), "watch"))}, PEER_AGENT_FOUND);
    }

    protected void onFindPeerAgentsResponse(SAPeerAgent[] peerAgents, int result) {
    }

    /** The stand-in holds no connection to free. */
    public void releaseAgent() {
    }
}
