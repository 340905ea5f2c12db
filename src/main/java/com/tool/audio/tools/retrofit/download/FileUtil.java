/*
 * Copies an input stream into a named file in the app's external files directory, replacing any
 * old file, and returns that file, or null when the stream is null or writing fails; the stream is
 * read but not closed here.
 */
package com.tool.audio.tools.retrofit.download;

import com.tool.audio.App;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class FileUtil {

    private FileUtil(){
    }

    public static File writeFile(String fileName, InputStream inputStream) {
        File file = null;
        if (inputStream == null){
            return file;
        }
        try {
            File dir = App.Companion.getInstance().getExternalFilesDir(null);
            file = new File(dir, fileName);
            if (file.exists()) {
                file.delete();
            }

            //读写出错时也关闭输出流
            try (FileOutputStream outputStream = new FileOutputStream(file)) {
                byte[] buffer = new byte[1024];
                int length = 0;
                // read returns -1 at end of stream, and writing only length bytes leaves a short
                // final chunk unpadded.
                while ((length = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, length);
                }
                outputStream.flush();
            }
        } catch (FileNotFoundException e) {
            // Caught before IOException because it is a subclass; the output file was never
            // opened, so nothing is deleted.
            e.printStackTrace();
            file = null;
        } catch (IOException e) {
            e.printStackTrace();
            //读写到一半失败：删掉不完整的文件，返回null表示失败
            file.delete();
            file = null;
        }
        return file;
    }

}
