/*
 * Tests TGCFileChooser.chooseFile. Given a list of extensions, it offers one filter per extension
 * plus one more entry. It lists folders plus files of the chosen extension, and it returns the
 * selected file on Abrir or null on cancel. A temporary folder holding one txt file, one csv file
 * and a subfolder checks the filtering.
 */
package mx.net.dorririx.util.swing;

import static mx.net.dorririx.util.Gui.abrir;
import static mx.net.dorririx.util.Gui.buscar;
import static mx.net.dorririx.util.Gui.enEDT;
import static mx.net.dorririx.util.Gui.resultado;
import static mx.net.dorririx.util.Gui.ventana;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;

import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.ListModel;
import javax.swing.UIManager;
import javax.swing.filechooser.FileFilter;

import mx.net.dorririx.util.Gui;

import org.junit.After;
import org.junit.Test;

public class TGCFileChooserTest {

    @After
    public void cerrar() throws Exception {
        Gui.cerrarTodo();
    }

    @Test
    public void muestraSoloLaExtensionYDevuelveElElegido() throws Exception {
        File carpeta = Files.createTempDirectory("elegir").toFile();
        File texto = new File(carpeta, "a.txt");
        texto.createNewFile();
        new File(carpeta, "b.csv").createNewFile();
        new File(carpeta, "sub").mkdir();

        FutureTask<File> r = abrir(() -> TGCFileChooser.chooseFile(new String[] {"csv", "txt"}, null));
        Window dialogo = ventana("Abrir");
        JFileChooser selector = buscar(dialogo, JFileChooser.class);
        // The filter combo is told apart from the dialog's other combos because it holds
        // FileFilter items. It has three entries for two extensions, and index 2 selects the one
        // described as "*.txt".
        JComboBox tipos = Gui.todos(dialogo, JComboBox.class).stream()
            .filter(c -> c.getItemAt(0) instanceof FileFilter).findFirst().get();
        assertEquals(3, tipos.getItemCount());
        enEDT(() -> tipos.setSelectedIndex(2));
        assertEquals("*.txt", selector.getFileFilter().getDescription());
        // The file list fills in after the directory change, so its size is polled. Two entries
        // are expected: the subfolder first, then a.txt, with b.csv hidden by the filter.
        enEDT(() -> selector.setCurrentDirectory(carpeta));
        JList lista = buscar(dialogo, JList.class);
        assertTrue(Gui.esperar(() -> lista.getModel().getSize() == 2));
        List<String> mostrados = new ArrayList<String>();
        ListModel modelo = lista.getModel();
        for (int i = 0; i < modelo.getSize(); i++) {
            mostrados.add(((File) modelo.getElementAt(i)).getName());
        }
        assertEquals(List.of("sub", "a.txt"), mostrados);
        enEDT(() -> selector.setSelectedFile(texto));
        Gui.presionar(dialogo, "Abrir");
        assertEquals(texto, resultado(r));

        // With null extensions the dialog still opens with the title Abrir. The cancel button is
        // found by the localized text that UIManager gives for the chooser's locale, so the test
        // does not depend on the language. Pressing it returns null.
        r = abrir(() -> TGCFileChooser.chooseFile(null, null));
        Gui.presionar(ventana("Abrir"), UIManager.getString("FileChooser.cancelButtonText", selector.getLocale()));
        assertEquals(null, resultado(r));
    }
}
