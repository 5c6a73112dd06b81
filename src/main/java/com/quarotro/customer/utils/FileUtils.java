/*
 * Saves, reads and deletes text files in a QuaroTroMessage directory under the device's external
 * storage root, each method building the path from that root and the given file name. saveData
 * creates the directory if needed and replaces the file's contents, loadData returns null when the
 * file does not exist, and deleteData reports nothing back.
 */
package com.quarotro.customer.utils;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;

public class FileUtils {

    // Write file to sdCard
    public void saveData(String fileName, String Data) throws IOException {
        File sdCard = Environment.getExternalStorageDirectory();
        File appDir = new File(sdCard, "/QuaroTroMessage");
        // The mkdirs result is ignored; if the directory cannot be created, opening the file below
        // throws FileNotFoundException to the caller.
        appDir.mkdirs();
        File file = new File(appDir, fileName);
        // The stream truncates an existing file, so each save replaces the previous contents.
        FileOutputStream os = new FileOutputStream(file);
        Writer oWriter = new OutputStreamWriter(os);
        try {
            oWriter.write(Data);
        } finally {
            // Closing the writer flushes it and also closes the underlying file stream.
            oWriter.close();
        }
    }

    // Read file from sdCard
    public String loadData(String fileName) throws FileNotFoundException, IOException {
        BufferedReader bReader = null;
        StringBuilder sb = new StringBuilder();
        try {
            File sdCard = Environment.getExternalStorageDirectory();
            File file = new File(sdCard, "/QuaroTroMessage/" + fileName);
            FileInputStream fInputStream = new FileInputStream(file);
            bReader = new BufferedReader(new InputStreamReader(fInputStream));
            String line = new String();
            // readLine drops line terminators, so a file holding "a\nb" is returned as "ab".
            while ((line = bReader.readLine()) != null) {
                sb.append(line);
            }
            return sb.toString();
        } catch (FileNotFoundException e) {
            // A missing file yields null rather than an exception; other read errors still
            // propagate as IOException.
            return null;
        } finally {
            if (bReader != null) {
                bReader.close();
            }
        }
    }

    // Delete file from sdCard
    public void deleteData(String fileName) {
        File sdCard = Environment.getExternalStorageDirectory();
        File file = new File(sdCard, "/QuaroTroMessage/" + fileName);
        // The delete result is discarded, so a missing file is silently ignored.
        file.delete();
    }
}
