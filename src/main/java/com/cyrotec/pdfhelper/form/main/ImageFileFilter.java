/*
 * File chooser filter that always lists directories so the user can navigate, plus files whose
 * names end with a dot and the given extension. The match is case-sensitive, so with png a.PNG is
 * hidden. The description reads *. followed by the extension.
 */
package com.cyrotec.pdfhelper.form.main;

import java.io.File;

import javax.swing.filechooser.FileFilter;

final class ImageFileFilter extends FileFilter {

    private final String extension;

    ImageFileFilter(SaveImageListener listener, String type) {

        this.extension = type;
    }

    @Override
    public final boolean accept(File f) {
        // 文件夹始终显示
        if (f.isDirectory()) {
            return true;
        }
        // 后缀
        if (f.getName().endsWith("." + extension)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final String getDescription() {
        return "*." + extension;
    }

}
