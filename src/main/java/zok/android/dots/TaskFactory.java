/*
 * Builds the task list from the assets file tasks.json. The file holds an array of objects with
 * "name", "bg" and "dots" fields. Each name is resolved by reflection to both a drawable id and a
 * raw audio id. Any parse or lookup failure aborts the whole load as a RuntimeException.
 */
package zok.android.dots;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TaskFactory {
    private Context mContext;

    public TaskFactory(Context context) {
        mContext = context;
    }

    public List<Task> createTasks() {
        try {
            InputStream tasksInputStream = mContext.getAssets().open("tasks.json");
            List<Task> result = new ArrayList<>();

            JSONArray jsonTasks = new JSONArray(readText(tasksInputStream));

            for (int i = 0; i < jsonTasks.length(); i++) {
                JSONObject jsonTask = jsonTasks.getJSONObject(i);

                String name = jsonTask.getString("name");

                // One name serves both resources, so a drawable and a raw file with the same name
                // must exist.
                Task task = new Task(
                    getDrawableId(name),
                    jsonTask.getString("bg"),
                    getRawId(name),
                    createDots(jsonTask.getJSONArray("dots"))
                );

                result.add(task);
            }

            return result;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each entry must be an array of at least two integers, and any further values are ignored.
     * For example, [[10,20],[30,40]] becomes {{10,20},{30,40}}.
     */
    private int[][] createDots(JSONArray jsonDot) throws JSONException {
        int [][] result = new int[jsonDot.length()][];

        for (int i = 0; i < result.length; i++) {
            result[i] = new int[] {
                jsonDot.getJSONArray(i).getInt(0),
                jsonDot.getJSONArray(i).getInt(1)
            };
        }

        return result;
    }

    private int getDrawableId(String drawableName){
        try{
            return R.drawable.class.getField(drawableName).getInt(null);
        }catch(Exception e){
            throw new RuntimeException(e);
        }
    }

    private int getRawId(String rawName){
        try{
            return R.raw.class.getField(rawName).getInt(null);
        }catch(Exception e){
            throw new RuntimeException(e);
        }
    }


    /**
     * Reads the whole stream in 1024-byte chunks and decodes it with the platform default charset.
     */
    private String readText(InputStream inputStream){
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte buf[] = new byte[1024];
        int len;
        try {
            while ((len = inputStream.read(buf)) != -1) {
                outputStream.write(buf, 0, len);
            }
            outputStream.close();
            inputStream.close();
        } catch (IOException e) {
        }
        return outputStream.toString();
    }
}
