package io.branch.server;

import android.net.Uri;

import io.branch.referral.network.BranchRemoteInterface;

import java.net.HttpURLConnection;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Branch's server, which can't be had here: it answers the Branch SDK's requests
 * in the app's own process. An install or open gets a new session whose data are computed from
 * the link that the app was opened with. Handed to Branch with setBranchRemoteInterface.
 */
public class LocalBranchServer extends BranchRemoteInterface {
    private final String identityId = UUID.randomUUID().toString();

    @Override
    public BranchResponse doRestfulGet(String url) {
        return new BranchResponse("{}", HttpURLConnection.HTTP_OK);
    }

    @Override
    public BranchResponse doRestfulPost(String url, JSONObject payload) throws BranchRemoteException {
        if (!url.endsWith("v1/install") && !url.endsWith("v1/open")) {
            return new BranchResponse("{}", HttpURLConnection.HTTP_OK);
        }
        try {
            String link = payload.optString("external_intent_uri");
            JSONObject data = new JSONObject().put("+clicked_branch_link", !link.isEmpty());
            if (!link.isEmpty()) {
                data.put("~referring_link", link);
                Uri uri = Uri.parse(link);
                for (String name : uri.getQueryParameterNames()) {
                    data.put(name, uri.getQueryParameter(name));
                }
            }
            JSONObject session = new JSONObject()
                    .put("session_id", UUID.randomUUID().toString())
                    .put("identity_id", identityId)
                    .put("device_fingerprint_id", identityId)
                    .put("link", "https://riddles.example/?identity=" + identityId)
                    .put("data", data.toString());
            return new BranchResponse(session.toString(), HttpURLConnection.HTTP_OK);
        } catch (JSONException e) {
            throw new BranchRemoteException(HttpURLConnection.HTTP_INTERNAL_ERROR);
        }
    }
}
