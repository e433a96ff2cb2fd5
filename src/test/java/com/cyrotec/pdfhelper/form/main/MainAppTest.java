/*
 * Runs each feature of the main window end to end through its buttons, menus and dialogs, on PDF
 * files built in a temporary folder. Each action is started with press or later so it may open a
 * modal prompt, answered from the test thread with answer or choose, and then awaited with finish.
 * MainApp.document and MainApp.pageManager are static, so checks read them directly and closeAll
 * closes and clears the document after each test.
 */
package com.cyrotec.pdfhelper.form.main;

import static com.cyrotec.pdfhelper.form.main.DialogHelper.answer;
import static com.cyrotec.pdfhelper.form.main.DialogHelper.await;
import static com.cyrotec.pdfhelper.form.main.DialogHelper.choose;
import static com.cyrotec.pdfhelper.form.main.DialogHelper.find;
import static com.cyrotec.pdfhelper.form.main.DialogHelper.later;
import static com.cyrotec.pdfhelper.form.main.DialogHelper.onEdt;
import static com.cyrotec.pdfhelper.form.main.DialogHelper.press;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;

import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.cyrotec.pdfhelper.preview.IconLabel;
import com.cyrotec.pdfhelper.preview.PageIcon;

/**
 * 通过主窗口的菜单、按钮和对话框，逐项试用 PDF助手 的各项功能
 */
public class MainAppTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private MainApp app;

    @Before
    public void showMainWindow() throws Exception {
        onEdt(() -> {
            app = new MainApp();
            app.frame.setVisible(true);
        });
    }

    @After
    public void closeAll() throws Exception {
        // The document is static and would otherwise stay open into the next test, so it is closed
        // and set to null after the windows go.
        onEdt(() -> Arrays.stream(Window.getWindows()).forEach(Window::dispose));
        if (MainApp.document != null) {
            MainApp.document.close();
            MainApp.document = null;
        }
    }

    /** 三页的 PDF，第二页横向；有密码时以之加密，空密码只设所有者密码 */
    private File pdf(String name, String password) throws Exception {
        File file = new File(tmp.getRoot(), name);
        try (PDDocument doc = new PDDocument()) {
            doc.addPage(new PDPage(PDRectangle.A4));
            // 842 by 595 points makes the second page landscape, while pages one and three are A4
            // portrait.
            doc.addPage(new PDPage(new PDRectangle(842, 595)));
            doc.addPage(new PDPage(PDRectangle.A4));
            if (password != null) {
                // The owner password is fixed and the given one becomes the user password; with ""
                // the file opens without a prompt yet still reports encrypted, as restricted.pdf
                // shows.
                doc.protect(new StandardProtectionPolicy("owner", password, new AccessPermission()));
            }
            doc.save(file);
        }
        return file;
    }

    private AbstractButton button(String text) {
        // find also searches menus, so this reaches menu items as well as toolbar buttons, taking
        // the first with that text.
        return find(app.frame, AbstractButton.class, text);
    }

    private static void finish(Future<Void> action) throws Exception {
        // A 30-second limit makes a hung action fail the test; an exception from the action comes
        // back wrapped.
        action.get(30, TimeUnit.SECONDS);
    }

    /** 按第一个按钮回答动作打开的提示框，等动作结束，返回提示 */
    private static String answered(Future<Void> action) throws Exception {
        // The prompt is answered before waiting, because the action cannot finish while its modal
        // dialog is up.
        String message = answer(null);
        finish(action);
        return message;
    }

    private void click(String text) throws Exception {
        finish(press(button(text)));
    }

    /** 按下按钮，在它打开的文件选择框里选中文件；返回尚未结束的动作 */
    private Future<Void> chooseAfter(String text, File file) throws Exception {
        Future<Void> action = press(button(text));
        choose(file);
        return action;
    }

    private void open(File file, String password) throws Exception {
        Future<Void> done = chooseAfter("打开", file);
        if (password != null) {
            assertEquals("请输入密码:", answer(password));
        }
        finish(done);
    }

    private String info() {
        // Reads the text pane expected as the second component of the content pane.
        return ((JTextPane) app.frame.getContentPane().getComponent(1)).getText();
    }

    private JTextField pageField() {
        return find(app.frame, JTextField.class, null);
    }

    /** 页面字典里的 /Rotate 原值 */
    private int rotation(int page) {
        // The stored value is read as is, so left turns show up as negative numbers such as -90.
        return MainApp.document.getPage(page).getCOSObject().getInt(COSName.ROTATE, 0);
    }

    private boolean landscapePreview() {
        return app.previewPanel.getWidth() > app.previewPanel.getHeight();
    }

    @Test
    public void openShowsTheFileAndAsksThePasswordOfAnEncryptedOne() throws Exception {
        File plain = pdf("plain.pdf", null);
        open(plain, null);
        assertEquals("文件路径：" + plain.getAbsolutePath(), app.pathPane.getText());
        assertEquals("大小：" + plain.length() + " | 页数：3 | 加密：否", info());
        assertEquals("1", pageField().getText());

        File locked = pdf("locked.pdf", "secret");
        Future<Void> done = chooseAfter("打开", locked);
        assertEquals("请输入密码:", answer("wrong"));
        // A wrong password is answered with an error prompt, after which the open ends without a
        // document.
        assertEquals("密码不正确", answer(null));
        finish(done);
        // click waits for the action, so it would time out if rotating with no document showed a
        // prompt.
        click("右旋");
        // Save still finds no file, proving the failed password left nothing open.
        assertEquals("请先打开文件", answered(press(button("保存"))));
        open(locked, "secret");
        assertEquals("大小：" + locked.length() + " | 页数：3 | 加密：是", info());

        File broken = new File(tmp.getRoot(), "broken.pdf");
        Files.write(broken.toPath(), "not a pdf".getBytes());
        // An unreadable file opens with no prompt and, as the next line shows, leaves no document.
        open(broken, null);
        assertEquals("请先打开文件", answered(press(button("保存"))));
        File restricted = pdf("restricted.pdf", "");
        open(restricted, null);
        assertEquals("大小：" + restricted.length() + " | 页数：3 | 加密：是", info());
    }

    @Test
    public void pagingMovesThePageOnShowAndStopsAtBothEnds() throws Exception {
        open(pdf("plain.pdf", null), null);
        click("尾页");
        assertEquals("3", pageField().getText());
        click("下页");
        // Next on the last page keeps 3, and previous on the first keeps 1.
        assertEquals("3", pageField().getText());
        click("上页");
        assertEquals("2", pageField().getText());
        // Page 2 is 842 wide by 595 high, so its preview is wider than tall.
        assertTrue(landscapePreview());
        click("首页");
        assertEquals("1", pageField().getText());
        assertFalse(landscapePreview());
        click("上页");
        assertEquals("1", pageField().getText());
    }

    @Test
    public void pageFieldJumpsToTheTypedPageAndRefusesOthers() throws Exception {
        JTextField field = pageField();
        assertEquals("请先打开文件", answered(enter(field, "2")));

        open(pdf("plain.pdf", null), null);
        // The typed page is one-based while the index is zero-based: "3" gives index 2.
        finish(enter(field, "3"));
        assertEquals(2, MainApp.pageManager.getCurrentIndex());
        // 4 is past the 3 pages, so it is refused and the index stays at 2.
        assertEquals("请输入正确的页数", answered(enter(field, "4")));
        assertEquals(2, MainApp.pageManager.getCurrentIndex());

        // Typing a then 2 after "1" yields "12": the letter is dropped and only the digit reaches
        // the field.
        onEdt(() -> {
            field.setText("1");
            for (char typed : "a2".toCharArray()) {
                field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, typed));
            }
        });
        assertEquals("12", field.getText());
    }

    private Future<Void> enter(JTextField field, String text) {
        // later is used because a refused entry opens a modal prompt; postActionEvent fires the
        // field's action as Enter would.
        return later(() -> {
            field.setText(text);
            field.postActionEvent();
        });
    }

    @Test
    public void rotatingTurnsThePageOnShowAndItsPreview() throws Exception {
        open(pdf("plain.pdf", null), null);
        // Each right turn adds 90 until 270, then wraps to 0; the preview is landscape on odd
        // quarter turns.
        for (int degrees : new int[] {90, 180, 270, 0}) {
            click("右旋");
            assertEquals(degrees, rotation(0));
            assertEquals(degrees % 180 != 0, landscapePreview());
        }
        // Left turns from 0 give -90, -180, -270 and back to 0.
        for (int degrees : new int[] {-90, -180, -270, 0}) {
            click("左旋");
            assertEquals(degrees, rotation(0));
        }
        // Only the page on show is turned; page 2 keeps 0.
        assertEquals(0, rotation(1));
    }

    private int[] rotations(File file) throws Exception {
        try (PDDocument saved = PDDocument.load(file)) {
            // The saved copy must carry no encryption even when the source was locked.
            assertFalse(saved.isEncrypted());
            int[] rotations = new int[saved.getNumberOfPages()];
            for (int i = 0; i < rotations.length; i++) {
                rotations[i] = saved.getPage(i).getRotation();
            }
            return rotations;
        }
    }

    @Test
    public void saveWritesTheRotationsWithoutSecurity() throws Exception {
        assertEquals("请先打开文件", answered(press(button("保存"))));

        open(pdf("locked.pdf", "secret"), "secret");
        click("右旋");
        click("下页");
        click("左旋");
        // Page 1 turned right is 90 and page 2 turned left reads back as 270; a name without
        // suffix is saved with .pdf added.
        finish(chooseAfter("保存", new File(tmp.getRoot(), "saved")));
        File saved = new File(tmp.getRoot(), "saved.pdf");
        assertArrayEquals(new int[] {90, 270, 0}, rotations(saved));

        assertEquals("保存文件错误，请选择其它目录",
                answered(chooseAfter("保存", new File(tmp.getRoot(), "missing/saved.pdf"))));
        // A wrong suffix is refused and nothing is written.
        assertEquals("文件后缀不正确", answered(chooseAfter("保存", new File(tmp.getRoot(), "saved.txt"))));
        assertFalse(new File(tmp.getRoot(), "saved.txt").exists());

        click("右旋");
        // Pressing the first button confirms the overwrite, so page 2 turned back to 0 replaces
        // the earlier file.
        assertEquals("文件已存在，是否覆盖？", answered(chooseAfter("保存", new File(tmp.getRoot(), "saved"))));
        assertArrayEquals(new int[] {90, 0, 0}, rotations(saved));
    }

    @Test
    public void exportOneWritesThePageOnShowAt144Dpi() throws Exception {
        open(pdf("plain.pdf", null), null);
        click("下页");
        // The page on show has index 1, so the image is named page_1.jpg.
        finish(chooseAfter("单张导出", new File(tmp.getRoot(), "page")));
        BufferedImage image = ImageIO.read(new File(tmp.getRoot(), "page_1.jpg"));
        // 144 dpi is twice the 72 points per inch, so 842 by 595 points becomes 1684 by 1190
        // pixels.
        assertEquals(842 * 2, image.getWidth());
        assertEquals(595 * 2, image.getHeight());
    }

    @Test
    public void exportAllWritesEveryPageIntoTheChosenFolder() throws Exception {
        open(pdf("plain.pdf", null), null);
        File folder = tmp.newFolder("all");
        finish(chooseAfter("全部转图片", folder));
        String[] names = folder.list();
        // Folder listing order is not fixed, so the names are sorted before comparing.
        Arrays.sort(names);
        // Every page is named out_144dpi_ plus its zero-based index, whatever the chosen folder.
        assertArrayEquals(new String[] {"out_144dpi_0.jpg", "out_144dpi_1.jpg", "out_144dpi_2.jpg"}, names);
        // names[1] is the landscape page, 842 times 2 wide.
        assertEquals(842 * 2, ImageIO.read(new File(folder, names[1])).getWidth());

        assertEquals("导出图片错误，请选择其它目录", answered(chooseAfter("全部转图片", new File(folder, "missing"))));
    }

    @Test
    public void clickOnThePreviewOpensTheEnlargedPageThatADragMoves() throws Exception {
        open(pdf("plain.pdf", null), null);
        click("下页");
        onEdt(() -> app.previewPanel.dispatchEvent(
                new MouseEvent(app.previewPanel, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON1)));
        IconLabel label = await(IconLabel.class, null);
        assertEquals("放大窗口", ((Frame) SwingUtilities.getWindowAncestor(label)).getTitle());
        // The enlarged window shows page 2 at 144 dpi, 1684 pixels wide.
        assertEquals(842 * 2, label.getIcon().getIconWidth());

        // The offsets are static, so the start values are saved and only the change is checked.
        int x = PageIcon.offsetX;
        int y = PageIcon.offsetY;
        onEdt(() -> {
            label.dispatchEvent(new MouseEvent(label, MouseEvent.MOUSE_PRESSED, 0, 0, 10, 10, 1, false, MouseEvent.BUTTON1));
            label.dispatchEvent(new MouseEvent(label, MouseEvent.MOUSE_DRAGGED, 0, 0, 30, 45, 0, false, MouseEvent.BUTTON1));
            label.dispatchEvent(new MouseEvent(label, MouseEvent.MOUSE_RELEASED, 0, 0, 30, 45, 1, false, MouseEvent.BUTTON1));
        });
        // Pressing at (10, 10) and dragging to (30, 45) moves the offsets by 20 and 35.
        assertEquals(x + 20, PageIcon.offsetX);
        assertEquals(y + 35, PageIcon.offsetY);
    }

    @Test
    public void aboutShowsTheVersionAndHandsTheSitesToTheBrowser() throws Exception {
        File opened = new File("stubs/opened-urls.txt");
        // Removing earlier output means the file holds only links opened in this run.
        opened.delete();
        click("版本信息");
        About about = (About) SwingUtilities.getWindowAncestor(await(JLabel.class, "PDF助手 版本v1_210521"));
        finish(press(find(about, AbstractButton.class, "打开官网")));
        // Each opened link is expected as a new line in that file, in the order pressed.
        assertEquals(Arrays.asList("https://www.vendor.example"), lines(opened, 1));
        finish(press(find(about, AbstractButton.class, "更多软件")));
        assertEquals(Arrays.asList("https://www.vendor.example", "https://www.vendor.example/product.html"),
                lines(opened, 2));
    }

    /** 等浏览器替身记下 count 行后读出 */
    private static List<String> lines(File file, int count) throws Exception {
        // Polls up to 100 times at 100 ms, about ten seconds, then reads whatever is there.
        for (int i = 0; i < 100 && (!file.exists() || Files.readAllLines(file.toPath()).size() < count); i++) {
            Thread.sleep(100);
        }
        return Files.readAllLines(file.toPath());
    }

    @Test
    public void exitClosesTheMainWindow() throws Exception {
        click("退出");
        // Not displayable means the frame was disposed, not merely hidden.
        assertFalse(app.frame.isDisplayable());
    }
}
