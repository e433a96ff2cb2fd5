package com.cyrotec.pdfhelper.form.main;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Toolkit;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public class About extends JFrame {

	private JPanel contentPanel;
	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		// invokeLater defers the work to the event dispatch thread, where Swing components are
		// meant to be created.
		EventQueue.invokeLater(new AboutLauncher());
	}

	/**
	 * Create the frame.
	 */
	public About() {
		setResizable(false);
		setTitle("\u5173\u4E8E\u672C\u8F6F\u4EF6");
		setIconImage(Toolkit.getDefaultToolkit().getImage(About.class.getResource("/com/sun/java/swing/plaf/motif/icons/DesktopIcon.gif")));
		// DISPOSE_ON_CLOSE releases this frame alone, so closing it does not end the program.
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		setBounds(100, 100, 545, 371);
		contentPanel = new JPanel();
		contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPanel);
		// Under a null layout, a component without setBounds has zero size and never appears.
		// Alignment hints such as setAlignmentX have no effect on placement here.
		contentPanel.setLayout(null);
		

		
		JLabel lblNewLabel = new JLabel("PDF\u52A9\u624B \u7248\u672C");
		// A disabled label draws its text in the look and feel's greyed style. The focus setters
		// that follow keep it out of keyboard navigation.
		lblNewLabel.setEnabled(false);
		lblNewLabel.setFocusTraversalKeysEnabled(false);
		lblNewLabel.setFocusable(false);
		lblNewLabel.setInheritsPopupMenu(false);
		lblNewLabel.setRequestFocusEnabled(false);
		lblNewLabel.setVerifyInputWhenFocusTarget(false);
		lblNewLabel.setAlignmentX(Component.CENTER_ALIGNMENT);
		lblNewLabel.setHorizontalAlignment(SwingConstants.CENTER);
		lblNewLabel.setFont(new Font("Serif", Font.PLAIN, 16));
		lblNewLabel.setBounds(75, 10, 378, 33);
		// The version text extends the label's initial text. For example, a version of "1.2" and a
		// release value of "R" append "v1.2_R".
		lblNewLabel.setText(lblNewLabel.getText() + "v" + MainApp.version + "_" + MainApp.releaseDate);
		contentPanel.add(lblNewLabel);
		
		JLabel lblCopyright = new JLabel("\u793A\u4F8B\u8F6F\u4EF6\u5DE5\u4F5C\u5BA4  \u7248\u6743\u6240\u6709");
		lblCopyright.setVerifyInputWhenFocusTarget(false);
		lblCopyright.setRequestFocusEnabled(false);
		lblCopyright.setInheritsPopupMenu(false);
		lblCopyright.setFocusTraversalKeysEnabled(false);
		lblCopyright.setFocusable(false);
		lblCopyright.setAlignmentX(Component.CENTER_ALIGNMENT);
		lblCopyright.setFont(new Font("Serif", Font.PLAIN, 15));
		lblCopyright.setHorizontalAlignment(SwingConstants.CENTER);
		lblCopyright.setBounds(27, 40, 479, 48);
		contentPanel.add(lblCopyright);
		
		JButton button = new JButton("打开官网");
		// The listener receives this frame so it can refer to the window when the button fires.
		button.addActionListener(new WebsiteLinkListener(this));
		 
		button.setFont(new Font("Serif", Font.PLAIN, 14));
		button.setBounds(130, 145, 102, 38);
		contentPanel.add(button);
		
		JButton button_1 = new JButton("更多软件");
		button_1.addActionListener(new ProductLinkListener(this));
	
		button_1.setFont(new Font("Serif", Font.PLAIN, 14));
		button_1.setAlignmentX(Component.CENTER_ALIGNMENT);
		button_1.setBounds(274, 145, 139, 39);
		contentPanel.add(button_1);
		
		JLabel lblWebsite = new JLabel("www.pdf-tools.example");
		lblWebsite.setHorizontalAlignment(SwingConstants.CENTER);
		lblWebsite.setInheritsPopupMenu(false);
		lblWebsite.setRequestFocusEnabled(false);
		lblWebsite.setVerifyInputWhenFocusTarget(false);
		lblWebsite.setIconTextGap(6);
		lblWebsite.setFont(new Font("Serif", Font.PLAIN, 18));
		lblWebsite.setBounds(112, 82, 307, 25);
		contentPanel.add(lblWebsite);
	}
}
