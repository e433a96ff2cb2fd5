/*
 * Holds a display label and its rotation in degrees, both set once, e.g. "-90" with -90.
 */
package com.cyrotec.pdfhelper.preview;

public final class RotationOption {
	private String label;
	private int  degrees;
	
	public RotationOption(String label,int degrees) {
		this.label=label;
		this.degrees=degrees;
	}

	
	public final String getLabel() {
		return label;
	}

	public final int getDegrees() {
		return degrees;
	}
	
	
}
