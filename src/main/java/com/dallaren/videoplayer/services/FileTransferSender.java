/*
 * Sends files to the paired watch through the Samsung accessory SDK and reports each transfer to
 * one registered FileAction. connect asks for peer agents, and the answer arrives later in
 * onFindPeerAgentsResponse, which stores the first agent as the watch. sendFile is refused until
 * that answer has set a watch. The SAFileTransfer listener passes every progress change and the
 * final result to fileAction without checking it for null, so registerFileAction has to run before
 * the first send.
 */
package com.dallaren.videoplayer.services;

import android.content.Context;

import com.samsung.android.sdk.accessory.SAAgentV2;
import com.samsung.android.sdk.accessory.SAFileTransfer;
import com.samsung.android.sdk.accessory.SAPeerAgent;

import java.io.File;

/** The accessory agent that sends files to the paired watch and tells the FileAction how it goes. */
public class FileTransferSender extends SAAgentV2 {

    public interface FileAction {
        void onProgress(int progress);

        void onTransferEnded(String message);
    }

    private SAPeerAgent watch;
    private FileAction fileAction;
    private final SAFileTransfer fileTransfer = new SAFileTransfer(this, new SAFileTransfer.EventListener() {
        @Override
        public void onProgressChanged(int transId, int progress) {
            fileAction.onProgress(progress);
        }

        @Override
        public void onTransferCompleted(int transId, String fileName, int errorCode) {
            // ERROR_NONE gives "Video sent", ERROR_TRANSACTION_CANCELLED gives "Sending
            // cancelled", and every other code gives "Sending failed".
            fileAction.onTransferEnded(errorCode == SAFileTransfer.ERROR_NONE ? "Video sent"
                    : errorCode == SAFileTransfer.ERROR_TRANSACTION_CANCELLED ? "Sending cancelled" : "Sending failed");
        }
    });

    public FileTransferSender(Context context) {
        super(context);
    }

    public void connect() {
        findPeerAgents();
    }

    @Override
    protected void onFindPeerAgentsResponse(SAPeerAgent[] peerAgents, int result) {
        // Only the first agent found is kept, and any result other than PEER_AGENT_FOUND clears
        // the watch.
        watch = result == PEER_AGENT_FOUND ? peerAgents[0] : null;
    }

    public void registerFileAction(FileAction action) {
        fileAction = action;
    }

    public int sendFile(String path) {
        if (watch == null || !new File(path).isFile()) {
            throw new IllegalArgumentException("No watch, or no file at " + path);
        }
        // The returned transaction id is the value that cancelFileTransfer takes.
        return fileTransfer.send(watch, path);
    }

    public void cancelFileTransfer(int transferId) {
        fileTransfer.cancel(transferId);
    }
}
