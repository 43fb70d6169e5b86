/*
 * Builds a menu's control tree from a .menuex text layout, and offers tree helpers (search by id,
 * re-measure and re-layout, restarting start animations), geometry helpers and big-endian integer
 * reading and writing. loadContainer keeps a stack of open containers so each item joins the
 * innermost one, and ends by laying out the whole tree once. Text controls are measured then with
 * empty texts, so reallignContainer has to run again after setText to size them to their real
 * text.
 */
package com.garlevel.miniframework;

import com.garlevel.miniframework.controls.Control;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.StartAnimation;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.miniframework.layout.Layout;
import com.garlevel.miniframework.layout.LinearLayout;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Stack;

/**
 * Menu layouts (.menuex) are UTF-8 text, one item a line, fields separated by spaces. Blank lines
 * and lines starting with '#' are skipped. Positions and sizes are pixels at the reference size
 * passed to loadContainer (1280x800), and are scaled to the screen; x and y are relative to the
 * enclosing container. isMobileTouch is not used: the same layout serves touch and keys.
 *
 * <pre>
 * container ID X Y W H COLOR [PADDING]   opens a container, closed by "end"; the first one is the
 *                                        root. COLOR is ARGB hex filling its box (rounded),
 *                                        0 for none. With PADDING its children sit in a
 *                                        centred row (LinearLayout), PADDING apart; without,
 *                                        where placed.
 * end
 * custom ID X Y CLASS IDENTIFIER         a CustomControl: CLASS is the full class name, created
 *                                        with new CLASS(ID, IDENTIFIER); its size is its
 *                                        preferred size.
 * text ID X Y FONT PALLATE               a TextControl in font resource FONT, sized to its text.
 * multiline ID X Y W H FONT PALLATE      a MultilineTextControl, text wrapped in the W x H box.
 * anim DX DY FRAMES                      gives the item above a start animation: it slides in
 *                                        from DX, DY away over FRAMES painted frames.
 * </pre>
 */
public class Util {

	public static ScrollableContainer loadContainer(byte[] data, int refWidth, int refHeight, int screenWidth,
			int screenHeight, boolean isMobileTouch) throws Exception {
		ScrollableContainer root = null;
		Stack<Container> open = new Stack<Container>();
		Control last = null;
		// Splitting on \n and trimming also handles \r\n line ends; an empty line yields one empty
		// word, which the check below skips.
		for (String line : new String(data, "UTF-8").split("\n")) {
			String[] words = line.trim().split("\\s+");
			if (words[0].length() == 0 || words[0].startsWith("#")) {
				continue;
			} else if (words[0].equals("end")) {
				// Each end closes the innermost open container; the root is popped by its own end
				// too.
				open.pop();
				continue;
			} else if (words[0].equals("anim")) {
				// anim must come after an item, since it attaches to last; its offsets are scaled
				// like positions.
				last.startAnimation = new StartAnimation(scale(words[1], screenWidth, refWidth), scale(words[2], screenHeight,
						refHeight), Integer.parseInt(words[3]));
				continue;
			}
			// Every other kind of item has its id as the second word.
			int id = Integer.parseInt(words[1]);
			Control control;
			if (words[0].equals("custom")) {
				// The class must be a CustomControl with a public (int, int) constructor; a
				// missing class or constructor throws out of loadContainer.
				CustomControl custom = (CustomControl) Class.forName(words[4]).getConstructor(int.class, int.class)
						.newInstance(id, Integer.parseInt(words[5]));
				// Preferred sizes are used as they come, not scaled by the reference size.
				custom.width = custom.getPreferredWidth();
				custom.height = custom.getPreferredHeight();
				control = custom;
			} else if (words[0].equals("text")) {
				control = new TextControl(ResourceManager.getInstance().getFontResource(Integer.parseInt(words[4])),
						Integer.parseInt(words[5]));
			} else {
				if (words[0].equals("container")) {
					// A container line with eight words gets a LinearLayout, and its padding is
					// scaled with the width.
					Layout layout = words.length > 7 ? new LinearLayout(scale(words[7], screenWidth, refWidth)) : new Layout();
					// Parsed as a long and narrowed, so ARGB values with the top bit set fit:
					// FF000000 becomes -16777216, where Integer.parseInt would reject it.
					int color = (int) Long.parseLong(words[6], 16);
					// Only the first container becomes the ScrollableContainer root; the rest are
					// plain containers.
					control = root == null ? (root = new ScrollableContainer(layout, color)) : new Container(layout,
							color);
				} else {
					control = new MultilineTextControl(ResourceManager.getInstance().getFontResource(
							Integer.parseInt(words[6])), Integer.parseInt(words[7]));
				}
				// Only containers and multiline text take their sizes from the file; text controls
				// get theirs from measure.
				control.width = scale(words[4], screenWidth, refWidth);
				control.height = scale(words[5], screenHeight, refHeight);
			}
			control.controlId = id;
			control.x = scale(words[2], screenWidth, refWidth);
			control.y = scale(words[3], screenHeight, refHeight);
			// An item before the first container has no open container and joins no tree.
			if (!open.isEmpty())
				open.peek().addChild(control);
			// Pushed after joining its parent, so the items that follow go inside it until its
			// end.
			if (control instanceof Container)
				open.push((Container) control);
			last = control;
		}
		// A layout needs at least one container line, since root stays null otherwise.
		reallignContainer(root);
		return root;
	}

	private static int scale(String value, int screen, int ref) {
		// Multiplies before dividing: 640 at reference width 1280 on a 1920 screen gives 960.
		return Integer.parseInt(value) * screen / ref;
	}

	/**
	 * Searches the whole tree; null if no control has the id.
	 */
	public static Control findControl(Container container, int id) {
		// Depth first in paint order; a container's own id is checked before its children, and the
		// container passed in is never matched itself.
		for (int i = 0; i < container.children.size(); i++) {
			Control child = container.children.elementAt(i);
			if (child.controlId == id)
				return child;
			if (child instanceof Container) {
				Control found = findControl((Container) child, id);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	/**
	 * Sizes the text controls to their texts, then lays the tree out again.
	 */
	public static void reallignContainer(Container container) {
		// Measuring before layout lets LinearLayout centre its rows on the new sizes.
		measure(container);
		container.layout.layout(container);
	}

	private static void measure(Container container) {
		for (int i = 0; i < container.children.size(); i++) {
			Control child = container.children.elementAt(i);
			if (child instanceof TextControl)
				((TextControl) child).measure();
			else if (child instanceof Container)
				measure((Container) child);
		}
	}

	/**
	 * Restarts every start animation in the tree.
	 */
	public static void prepareDisplay(Container container) {
		for (int i = 0; i < container.children.size(); i++) {
			Control child = container.children.elementAt(i);
			// The container passed in keeps its own animation as it is.
			if (child.startAnimation != null)
				child.startAnimation.reset();
			if (child instanceof Container)
				prepareDisplay((Container) child);
		}
	}

	/** Position on screen, the same space as touches. */
	public static int getActualX(Control control) {
		// The sum of x up the parent chain; a start animation's offset is not included.
		return control.getX();
	}

	public static int getActualY(Control control) {
		return control.getY();
	}

	/**
	 * Adds percent of value: scale 150 turns 10 into 25 (Constants.X_SCALE and Y_SCALE are such
	 * percents).
	 */
	public static int getScaleValue(int value, int percent) {
		return value + value * percent / 100;
	}

	public static boolean isInRect(int x, int y, int w, int h, int px, int py) {
		// The right and bottom edges are excluded: a box at x 0 that is 10 wide takes px 0 to 9.
		return px >= x && px < x + w && py >= y && py < y + h;
	}

	/** Reads an unsigned big-endian int of size bytes. */
	public static int readInt(ByteArrayInputStream in, int size) {
		int value = 0;
		for (int i = 0; i < size; i++)
			value = (value << 8) | in.read();
		return value;
	}

	/** Reads a two's complement big-endian int of size bytes, as writeSignedInt wrote it. */
	public static int readSignedInt(ByteArrayInputStream in, int size) {
		int shift = 32 - 8 * size;
		// Shifts the top byte's high bit into bit 31 and back with sign extension: 0xFF, 0xFE at
		// size 2 read as 65534, and 65534 << 16 >> 16 gives -2.
		return readInt(in, size) << shift >> shift;
	}

	public static void writeInt(ByteArrayOutputStream out, int value, int size) {
		for (int i = size - 1; i >= 0; i--)
			out.write(value >> (8 * i));
	}

	public static void writeSignedInt(ByteArrayOutputStream out, int value, int size) {
		// Two's complement needs no extra step: -2 at size 2 writes 0xFF, 0xFE, which
		// readSignedInt turns back into -2.
		writeInt(out, value, size);
	}
}
