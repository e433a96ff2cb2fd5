/*
 * Renders every page of a PDFBox document to image files, and applies the rotation chosen for each
 * page in the preview before saving the document. Page images are rendered at
 * ExportDefaults.retinaDpi. Creating an instance replaces the static rotationOptions list with
 * seven steps from -270 to 270 degrees, and PageNavigator indexes that list. So a PdfExporter must
 * be constructed before any navigator reads a label. Each instance also keeps a page count and a
 * current page index through plain accessors.
 */
package com.cyrotec.pdfhelper.export;

import com.cyrotec.pdfhelper.form.main.MainApp;
import com.cyrotec.pdfhelper.preview.ExportDefaults;
import com.cyrotec.pdfhelper.preview.PageNavigator;
import com.cyrotec.pdfhelper.preview.RotationOption;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.LinkedList;

import javax.imageio.ImageIO;
import javax.swing.JOptionPane;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;

public class PdfExporter {
	
	
	private  int currentIndex;
	private  int pageCount;

	
	public static LinkedList<RotationOption> rotationOptions;
	
	
	/**
	 * Pages are numbered from zero. The file path is folder + i + "." + format, with no separator
	 * added, so folder must already end with one: folder "out/" and format "jpg" give out/0.jpg,
	 * out/1.jpg and so on.
	 */
	public static void exportImages(PDDocument doc, String folder, String format) {
		try {
			PDFRenderer pdfRenderer = new PDFRenderer(doc);
			for (int i = 0; i < doc.getNumberOfPages(); i++) {
				BufferedImage image = pdfRenderer.renderImageWithDPI(i, ExportDefaults.retinaDpi);
				ImageIO.write(image, format, new File(folder + i + "." + format));
			}
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "导出图片错误，请选择其它目录", "", JOptionPane.ERROR_MESSAGE);
			e.printStackTrace();
			return;
		}
	}
	
	
	public static void saveRotatedPdf(PDDocument doc, File file) {
		// MainApp.pageItems must hold one navigator per page, in page order. Each label is parsed
		// as an integer, so "-90" becomes a rotation of -90.
		for (int index = 0; index < doc.getNumberOfPages(); index++) {
			PageNavigator pn = MainApp.pageItems.get(index);
			int degrees = Integer.valueOf(pn.currentLabel());
			doc.getPage(index).setRotation(degrees);
		}
		try {
			doc.save(file);
		} catch (IOException e) {
			JOptionPane.showMessageDialog(null, "保存文件错误，请选择其它目录", "", JOptionPane.ERROR_MESSAGE);
			e.printStackTrace();
			return;
		}
	}
	
	
	public PdfExporter() {
		
		// Each construction replaces the shared list. The order of adds matters: index 3 must be
		// the "0" entry, because PageNavigator starts and resets there.
		rotationOptions = new LinkedList<RotationOption>();
		rotationOptions.add(new RotationOption("-270",-270));
		rotationOptions.add(new RotationOption("-180",-180));
		rotationOptions.add(new RotationOption("-90",-90));
		rotationOptions.add(new RotationOption("0",0));
		rotationOptions.add(new RotationOption("90",90));
		rotationOptions.add(new RotationOption("180",180));
		rotationOptions.add(new RotationOption("270",270));
	    
	}

	public int getPageCount() {
		return pageCount;
	}

	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}

	public int getCurrentIndex() {
		return currentIndex;
	}

	public void setCurrentIndex(int currentIndex) {
		this.currentIndex = currentIndex;
	}

}
