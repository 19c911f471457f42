package com.lorvaria.util;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class FileUtil {

    private static final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd_HH.mm.ss");

    /**
     * directory must be an existing directory, since list() returns null otherwise. Names have
     * one-second resolution, so same-second calls rely on the counter.
     */
    public static String getTimestampedFileNameForDirectory(File directory, String extension) {
        String date = dateFormat.format(new Date());
        List<String> fileNameList = Arrays.asList(directory.list());
        int counter = 1;
        String name;

        // Append an increasing counter until the name is not taken in the directory
        for (name = date + extension; fileNameList.contains(name); name = date + "_" + counter + extension) {
            // The counter is raised before the name is rebuilt, so the first suffix is 2: "x.png",
            // then "x_2.png", "x_3.png".
            counter++;
        }

        return name;
    }
}
