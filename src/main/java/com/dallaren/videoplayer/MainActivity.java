/*
 * Hosts the nav_host_fragment screens and sends videos to a paired device through a
 * FileTransferSender accessory agent. onCreate requests the agent and creates the
 * TransferNotifier. The shared agentCallback then stores, connects and registers the agent, so
 * fileSender stays null until it runs. sendVideo either starts a transfer and records its id and
 * path, or, with no agent yet, only requests one again. onCancelTransfer reads the recorded id,
 * and onDestroy releases the agent and clears the field.
 */
package com.dallaren.videoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.navigation.NavController;

import b.b.c.h_2;
import b.l.b.l;
import b.r.i_2;
import b.r.j_2;
import b.r.j_2$a;

import com.player.app.SenderFileAction;
import com.player.app.TransferNotifier;
import com.player.app.ui.dialogs.ProgressDialogFragment;

import com.samsung.android.sdk.accessory.SAAgentV2;
import com.dallaren.videoplayer.services.FileTransferSender;

import java.util.ArrayDeque;

public class MainActivity extends h_2 implements ProgressDialogFragment.CancelListener {
    public String videoPath = null;
    /**
     * -1 means no transfer id is recorded; sendVideo overwrites it with the id sendFile returns,
     * and onCancelTransfer skips cancelling while it is -1.
     */
    public int transferId = -1;

    public FileTransferSender fileSender = null;
    public TransferNotifier transferNotifier;
    /**
     * Used by both agent requests; connect is called before registerFileAction attaches a
     * SenderFileAction bound to this activity.
     */
    public SAAgentV2.RequestAgentCallback agentCallback = new SAAgentV2.RequestAgentCallback() {
        @Override
        public void onAgentAvailable(SAAgentV2 agent) {
            MainActivity.this.fileSender = (FileTransferSender) agent;
            MainActivity.this.fileSender.connect();
            MainActivity.this.fileSender.registerFileAction(new SenderFileAction(MainActivity.this));
        }

        @Override
        public void onError(int errorCode, String message) {
            // A failed request is only logged; fileSender stays null, so the next sendVideo
            // requests the agent again instead of sending.
            Log.e("MainActivity", "Agent initialization error: " + errorCode + ". ErrorMsg: " + message);
        }
    };
    public boolean isTransferring = false;
    public Handler handler = new Handler();

    /**
     * Looks up the NavController on nav_host_fragment and returns g()'s result when d() is not 1.
     * Otherwise it relaunches the task on a deep link to the nearest enclosing graph, or returns
     * false if there is none.
     */
    @Override
    public boolean G() {
        View view;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            view = requireViewById(R.id.nav_host_fragment);
        } else {
            view = findViewById(R.id.nav_host_fragment);
            if (view == null) {
                throw new IllegalArgumentException("ID does not reference a View inside this Activity");
            }
        }
        NavController navController = b.h.b.f_2.v(view);
        if (navController == null) {
            throw new IllegalStateException("Activity " + this + " does not have a NavController set on " + R.id.nav_host_fragment);
        }
        if (navController.d() == 1) {
            i_2 parent;
            i_2 current = navController.c();
            // Walk up to the first parent graph whose start destination is not the current one
            while (true) {
                // Example: if current X's parent A has m equal to X's id, the loop moves to A; if
                // A's parent B has m different from A's id, parent is B. Reaching a node with no
                // parent gives null.
                int currentId = current.f;
                j_2 currentParent = current.e;
                if (currentParent == null) {
                    parent = null;
                    break;
                }
                if (currentParent.m != currentId) {
                    parent = currentParent;
                    break;
                }
                current = currentParent;
            }
            if (parent == null) {
                return false;
            }
            Context context = navController.a_4;
            // An Activity context relaunches its own class; any other context uses the package's
            // launch intent, with an empty Intent if there is none.
            Intent intent = (context instanceof Activity) ? new Intent(context, context.getClass()) : context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (intent == null) {
                intent = new Intent();
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            j_2 graph = navController.d;
            if (graph != null) {
                int parentId = parent.f;
                // Breadth-first search from the root graph for the node whose id equals parent's
                // id; j_2 nodes are expanded through j_2$a, and the loop stops at the first match.
                ArrayDeque<i_2> queue = new ArrayDeque<>();
                queue.add(graph);
                i_2 target = null;
                while (!queue.isEmpty() && target == null) {
                    i_2 node = queue.poll();
                    if (node.f == parentId) {
                        target = node;
                    } else if (node instanceof j_2) {
                        j_2$a children = new j_2$a((j_2) node);
                        while (children.hasNext()) {
                            queue.add(children.next());
                        }
                    }
                }
                if (target != null) {
                    intent.putExtra("android-support-nav:controller:deepLinkIds", target.h());
                    // The ids just stored are read back; a null array ends in the setDestination
                    // exception below instead of a launch.
                    if (intent.getIntArrayExtra("android-support-nav:controller:deepLinkIds") != null) {
                        b.h.b.h_2 taskStackBuilder = new b.h.b.h_2(context);
                        taskStackBuilder.g(new Intent(intent));
                        for (int i = 0; i < taskStackBuilder.a_4.size(); i++) {
                            taskStackBuilder.a_4.get(i).putExtra("android-support-nav:controller:deepLinkIntent", intent);
                        }
                        taskStackBuilder.i();
                        Activity activity = navController.b_4;
                        if (activity != null) {
                            activity.finish();
                        }
                        return true;
                    }
                    throw new IllegalStateException("You must call setDestination() before constructing the deep link");
                }
                throw new IllegalArgumentException("navigation destination " + i_2.j(context, parentId) + " is unknown to this NavController");
            }
            throw new IllegalStateException("You must call setGraph() before calling getGraph()");
        }
        return navController.g();
    }

    /**
     * Needs transferNotifier from onCreate. transferId is stored before the dialog shows, while
     * videoPath and the notifier are updated only after it. If sendFile throws
     * IllegalArgumentException, the earlier id, path and notifier state stay and a toast appears.
     */
    public void sendVideo(String vPath) {
        if (this.fileSender != null) {
            try {
                this.transferId = this.fileSender.sendFile(vPath);
                ProgressDialogFragment.showDialog(x(), "Sending Video");
                this.videoPath = vPath;
                this.transferNotifier.onTransferStarted();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "IllegalArgumentException", Toast.LENGTH_SHORT).show();
            }
        } else {
            // vPath is not kept on this path, so the video is sent only if sendVideo is called
            // again after the agent arrives.
            SAAgentV2.requestAgent(getApplicationContext(), FileTransferSender.class.getName(), this.agentCallback);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        SAAgentV2.requestAgent(getApplicationContext(), FileTransferSender.class.getName(), this.agentCallback);
        this.transferNotifier = new TransferNotifier(this);
    }

    /**
     * The cancel reaches the agent only when isTransferring is set and an id is recorded; the
     * dialog's N0(false, false) runs either way.
     */
    @Override
    public void onCancelTransfer(l dialog) {
        if (this.isTransferring && this.transferId != -1) {
            this.fileSender.cancelFileTransfer(this.transferId);
        }
        dialog.N0(false, false);
    }

    @Override
    public void onDestroy() {
        if (this.fileSender != null) {
            this.fileSender.releaseAgent();
            this.fileSender = null;
        }
        super.onDestroy();
    }
}
