/*
 * Combines three callbacks behind one kind/target pair. loadRules reads a rule file and renames
 * its entries through RuleSet.aliases, then builds a RuleSet and hands it to every RuleSpec in
 * target, downloading rule files that are absent. The file holds a 4-byte little-endian header
 * length, a UTF-8 JSON header mapping each tensor name to its shape, and then each tensor's
 * little-endian floats in sorted-name order. onFinished navigates after an ad, and handleError
 * routes a failure to a TaskHandler.
 */
package app.actions;

import rules.RuleApplier;
import rules.RuleManager;
import rules.RuleSet;
import rules.Tensor;
import downloads.RuleDownloader;
import render.RenderPaths;
import tasks.ErrorHandler;
import jobs.Task;
import jobs.TaskHandler;
import network.ErrorRunnable;
import api.ApiException;
import server.ServerException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import app.settings.HomeResetClickListener;

import android.content.Intent;

import com.abc.launcherapp.AdsManager;
import com.abc.launcherapp.activity.CustomizeActivity;
import com.abc.launcherapp.activity.Permission2Activity;
import com.abc.launcherapp.activity.SetLauncherActivity;
import com.abc.launcherapp.activity.WallpaperActivity;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One class for several callbacks. kind picks the onFinished branch, and target holds the object
 * that branch casts to. loadRules and handleError ignore kind and always cast target to their own
 * type.
 */
public final class RuleLoader implements AdsManager.AdCallback, RuleDownloader.Callback, ErrorHandler {
    public final int kind;
    public final Object target;
    public RuleLoader(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void loadRules(File file) {
        HashMap map;
        // target must be a List of RuleManager.RuleSpec. A null target or null file throws before
        // the file is opened.
        List list = (List) target;
        Intrinsics.checkNotNullParameter(list, "$slaves");
        Intrinsics.checkNotNullParameter(file, "file");
        RuleSet ruleSet = null;
        try {
            InputStream fileInputStream = new FileInputStream(file);
            // The buffer is sized by available(), taken as the whole file length. readFully then
            // fills exactly that many bytes.
            int available = fileInputStream.available();
            DataInputStream dataInputStream = new DataInputStream(fileInputStream);
            byte[] bArr = new byte[available];
            dataInputStream.readFully(bArr);
            dataInputStream.close();
            map = null;
            // A file shorter than 4 bytes leaves map null, so no RuleSet is built and no spec is
            // touched.
            if (available >= 4) {
                ByteBuffer wrap = ByteBuffer.wrap(bArr, 0, 4);
                wrap.order(ByteOrder.LITTLE_ENDIAN);
                // For example, the first bytes 20 00 00 00 (hex) give headerSize 32, so tensor
                // data starts at offset 36.
                int headerSize = wrap.getInt();
                int offset = 4 + headerSize;
                // A header length that runs past the end of the file also leaves map null.
                if (available >= offset) {
                    String header = new String(bArr, 4, headerSize, Charsets.UTF_8);
                    JSONObject jSONObject = new JSONObject(header);
                    JSONArray jSONArray = jSONObject.names();
                    int len = jSONArray.length();
                    String[] names = new String[len];
                    for (int i = 0; i < len; i++) {
                        names[i] = jSONArray.getString(i);
                    }
                    // Sorting fixes the data order: tensor blocks follow ascending name order, not
                    // the order of keys in the JSON.
                    if (len > 1) {
                        Arrays.sort(names);
                    }

                    map = new HashMap();

                    for (String name : names) {
                        if (name == null) {
                            continue;
                        }

                        JSONArray dimsArray = jSONObject.getJSONArray(name);
                        int numDims = dimsArray.length();
                        int[] shape = new int[numDims];

                        // For example, shape [2, 3] gives numElements 6 and dataSize 24 bytes. An
                        // empty shape gives one element.
                        int numElements = 1;
                        for (int i = 0; i < numDims; i++) {
                            shape[i] = dimsArray.getInt(i);
                            numElements *= shape[i];
                        }
                        int dataSize = numElements * 4;

                        // Truncated data invalidates the whole file
                        if (offset + dataSize > available) {
                            map = null;
                            break;
                        }
                        ByteBuffer floatByteBuffer = ByteBuffer.wrap(bArr, offset, dataSize);
                        floatByteBuffer.order(ByteOrder.LITTLE_ENDIAN);
                        Tensor tensor = new Tensor(shape);
                        FloatBuffer floatBuffer = floatByteBuffer.asFloatBuffer();
                        // Copies numElements floats from the block into the tensor's data array,
                        // starting at index 0.
                        floatBuffer.get(tensor.data, 0, numElements);

                        map.put(name, tensor);

                        // Advancing offset makes the next sorted name read the block that follows
                        // this one.
                        offset += dataSize;
                    }
                }
            }
        } catch (Exception unused) {
            // Any failure while reading or parsing, including bad JSON, discards the whole map.
            map = null;
        }
        if (map != null) {
            HashMap remap = new HashMap();
            HashMap aliases = RuleSet.aliases;
            // Keys listed in aliases are renamed, and other keys keep their name. An alias that
            // maps to null discards the whole map. If two keys end with the same name, the one
            // iterated last wins.
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                String key = (String) entry.getKey();
                if (aliases.containsKey(entry.getKey())) {
                    key = (String) aliases.get(entry.getKey());
                    if (key == null) {
                        remap = null;
                        break;
                    }
                }
                remap.put(key, entry.getValue());
            }
            map = remap;
        }

        if (map != null) {
            try {
                // If the RuleSet constructor throws, the result is null and no spec is processed.
                ruleSet = new RuleSet(map, null);
            } catch (Exception e) {
                ruleSet = null;
            }
        }
        if (ruleSet != null) {
            // Each spec's file name is built from prefix, an underscore,
            // the id and "_rule". The file is downloaded only when a url exists and the file is
            // missing. Otherwise the file goes straight to RuleApplier.
            for (Object obj : list) {
                RuleManager.RuleSpec rule = (RuleManager.RuleSpec) obj;
                StringBuilder sb = new StringBuilder();
                sb.append(rule.prefix);
                sb.append('_');
                // For example, prefix "a" and id 7 give the file name "a_7_rule" inside
                // RenderPaths.rulesDir().
                String fileName = sb.append(rule.id).append("_rule").toString();
                String url = rule.url;
                RuleApplier listener = new RuleApplier(rule, ruleSet);
                File rulesDir = RenderPaths.rulesDir();
                File ruleFile = new File(rulesDir, fileName);
                if (url != null && !ruleFile.exists()) {
                    new RuleDownloader(url, ruleFile, listener).execute(new String[0]);
                } else {
                    // With no url, a missing file is still passed to RuleApplier.loadRules.
                    listener.loadRules(ruleFile);
                }
            }
        }
    }

    @Override
    public final void onFinished() {
        switch (kind) {
            case 0:
                CustomizeActivity.SetWallpaperTask setWallpaperTask = (CustomizeActivity.SetWallpaperTask) target;
                // Kind 0 finishes CustomizeActivity through the task's outer reference.
                setWallpaperTask.outer.finish();
                break;
            case 1:
                WallpaperActivity wallpaperActivity = (WallpaperActivity) target;
                Objects.requireNonNull(wallpaperActivity);
                wallpaperActivity.startActivity(new Intent(wallpaperActivity, Permission2Activity.class));
                wallpaperActivity.finish();
                break;
            default:
                HomeResetClickListener t = (HomeResetClickListener) target;
                Objects.requireNonNull(t);
                Intent intent = new Intent(t.host.getContext(), SetLauncherActivity.class);
                // FLAG_ACTIVITY_NEW_TASK starts SetLauncherActivity in a new task unless a task
                // for it already exists.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                t.host.startActivity(intent);
                break;
        }
    }

    @Override
    public final void handleError(Exception e) {
        // Whatever kind holds, target must be a TaskHandler; anything else throws
        // ClassCastException on the second cast.
        Task.Listener listener = (Task.Listener) target;
        // A ServerException or ApiException gives the handler a null result. Any other exception
        // posts an ErrorRunnable carrying the message and the code 1 to the handler's executor.
        boolean serverError = e instanceof ServerException || e instanceof ApiException;
        TaskHandler handler = (TaskHandler) listener;
        if (serverError) {
            handler.onResult(null);
        } else {
            handler.executor.execute(new ErrorRunnable(handler.callback, e.getMessage(), 1));
        }
    }
}
