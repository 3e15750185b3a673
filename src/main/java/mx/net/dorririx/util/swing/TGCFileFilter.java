package mx.net.dorririx.util.swing;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Filtro de archivos para una extension, por ejemplo "txt": acepta las carpetas
 * y los archivos cuyo nombre termina en esa extension.
 */
public class TGCFileFilter extends FileFilter {
    private String extension;

    public TGCFileFilter(String extension) {
        this.extension = extension;
    }

    public boolean accept(File archivo) {
        return archivo.isDirectory()
            || archivo.getName().toLowerCase().endsWith("." + extension.toLowerCase());
    }

    public String getDescription() {
        return "*." + extension;
    }
}
