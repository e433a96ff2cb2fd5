package com.cyrotec.pdfhelper.preview;

import java.awt.Point;

public final class ExportDefaults {
	public static String imageFormat = "jpg";

	public static int screenDpi = 72; // resolution used for the on-screen preview
	public static int retinaDpi = 144; // resolution used for exported images
	/**
	 * Preview size in pixels. PdfCanvas uses the long side as the width for wider-than-tall pages,
	 * and the short side otherwise.
	 */
	public static int previewShortSide = 215;
	public static int previewLongSide = 307;

	public static Point portraitPreviewLocation = new Point(157, 109);
	public static Point landscapePreviewLocation = new Point(110, 130);
}
