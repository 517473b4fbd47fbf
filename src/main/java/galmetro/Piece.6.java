package galmetro;

/**
 * Holds a piece's drawing geometry. setChamber2Background derives the second chamber's background
 * edges from the fields below, so those inputs must be current before it runs.
 */
public class Piece {

    // Type of this piece
    private int type;

    private double pieceWidth;

    /**
     * These are the inset amounts added to or subtracted from the chamber bounds. The 1_5 and 1_3
     * variants are used mostly by type 3.
     */
    private double widthByDepth;
    private double widthByDepth1_5;
    private double widthByDepth1_3;

    // Precomputed trigonometry
    private double sin60 = Math.sin(Math.PI / 3);
    /**
     * These offsets are read by setChamber2Background. While any of them is still 0.0, the edges
     * built from it are not inset.
     */
    private double cos60xWidthByDepth, cos60xWidthByDepth1_5, cos60xWidthByDepth1_3, cos60xWidthByDepth0_8, cos60xWidthByDepth0_9;

    // Perspective the piece is currently viewed from
    private int locationPerspective = 0;

    // Variables for the size and position of a piece's first chamber background
    private double chamber1Left, chamber1Right, chamber1Bottom, chamber1BackgroundMidpoint;

    // Important coordinates for triangles
    private double point0_5x = pieceX + pieceWidth / 5.75;
    /**
     * These are read only by the type 23 branches, which need them set before
     * setChamber2Background.
     */
    private double point1_5x;
    private double point2_5x;
    private double point3_5x;
    private double point4_0y;


    // Variables for the size and position of a piece's second chamber background
    private double chamber2CenterX;
    /**
     * Every background edge is derived from these bounds, so they must be updated before the
     * background is recomputed.
     */
    private double chamber2Left, chamber2Right, chamber2Top, chamber2Bottom;
    private double chamber2BackgroundRight, chamber2BackgroundLeft, chamber2BackgroundMiddleLeft, chamber2BackgroundMiddleRight,
            chamber2BackgroundBottomLeft, chamber2BackgroundBottomRight, chamber2BackgroundMidpoint, chamber2BackgroundTopLeft,
            chamber2BackgroundTopRight, chamber2BackgroundTop, chamber2BackgroundMiddleY, chamber2BackgroundBottom;

    // Sets the second chamber's background bounds for the current perspective and piece type.
    public void setChamber2Background() {
        // Only perspectives 0 to 8 and types 2, 3, 4 and 23 are handled; any other value leaves
        // every background field as it was. Each type writes its own subset of fields: type 2 only
        // Left, Right, Top and Bottom; types 3 and 4 add BottomLeft and BottomRight; type 23
        // writes the TopLeft, TopRight, Middle and Midpoint set. The remaining fields keep values
        // from an earlier call or 0.0, so readers should use only the fields written for the
        // current type.
        switch (locationPerspective) {
            case 0:
                switch (type) {
                    case 2:
                        chamber2BackgroundLeft = chamber2Left;
                        chamber2BackgroundRight = chamber2Right - widthByDepth;
                        chamber2BackgroundTop = chamber2Top + widthByDepth;
                        chamber2BackgroundBottom = chamber2Bottom - widthByDepth;
                        break;
                    case 3:
                        // Type 3 backgrounds take their left edge from chamber1Right, so the first
                        // chamber's bounds must be set before this call.
                        chamber2BackgroundLeft = chamber1Right - cos60xWidthByDepth1_3 + widthByDepth1_3;
                        // Right is measured from chamber2Left plus half the piece width. With
                        // chamber2Left 20 and pieceWidth 100 it starts at 70 before the depth
                        // terms are applied.
                        chamber2BackgroundRight = chamber2Left + pieceWidth / 2 + cos60xWidthByDepth1_3 - widthByDepth1_3;
                        chamber2BackgroundBottomRight = chamber2Right - cos60xWidthByDepth1_3 - widthByDepth1_3;
                        chamber2BackgroundTop = chamber2Top + widthByDepth1_5;
                        chamber2BackgroundBottomLeft = chamber2Left + cos60xWidthByDepth1_3 + widthByDepth1_3;
                        chamber2BackgroundBottom = chamber2Bottom - widthByDepth1_5;
                        break;
                    case 4:
                        // Type 4 takes its side edges from the first chamber, pulled in by
                        // widthByDepth1_3 on each side, and leaves the top at chamber2Top.
                        chamber2BackgroundLeft = chamber1Left + widthByDepth1_3;
                        chamber2BackgroundRight = chamber1Right - widthByDepth1_3;
                        chamber2BackgroundBottomRight = chamber2Right - cos60xWidthByDepth - widthByDepth;
                        chamber2BackgroundTop = chamber2Top;
                        chamber2BackgroundBottomLeft = chamber2Left + cos60xWidthByDepth + widthByDepth;
                        chamber2BackgroundBottom = chamber2Bottom - widthByDepth;
                        break;
                    // This last case has no break, which is harmless only while nothing follows
                    // it. A case added below would need a break here first, or this branch would
                    // fall through into it. The same holds for the final type 23 case in the other
                    // perspectives.
                    case 23:
                        chamber2BackgroundTopLeft = point0_5x;
                        chamber2BackgroundBottom = chamber2Bottom - widthByDepth;
                        chamber2BackgroundLeft = chamber2Left + cos60xWidthByDepth0_8;
                        chamber2BackgroundMiddleY = point4_0y - widthByDepth;
                        chamber2BackgroundMiddleLeft = point1_5x + widthByDepth;
                        chamber2BackgroundMidpoint = chamber1BackgroundMidpoint;
                        chamber2BackgroundTop = chamber2Top;
                        chamber2BackgroundMiddleRight = point2_5x - widthByDepth;
                        chamber2BackgroundRight = chamber2Right - cos60xWidthByDepth0_8;
                        chamber2BackgroundTopRight = point3_5x;
                }
                break;
            case 1:
                switch (type) {
                    case 2:
                        chamber2BackgroundLeft = chamber2Left + widthByDepth;
                        chamber2BackgroundRight = chamber2Right;
                        chamber2BackgroundTop = chamber2Top + widthByDepth;
                        chamber2BackgroundBottom = chamber2Bottom - widthByDepth;
                        break;
                    case 3:
                        chamber2BackgroundLeft = chamber1Right - cos60xWidthByDepth1_3 + widthByDepth1_5;
                        chamber2BackgroundRight = chamber2Left + pieceWidth / 2 + cos60xWidthByDepth1_3;
                        chamber2BackgroundBottomRight = chamber2Right - cos60xWidthByDepth1_3;
                        chamber2BackgroundTop = chamber2Top + widthByDepth1_5;
                        chamber2BackgroundBottomLeft = chamber2Left + cos60xWidthByDepth1_3 + widthByDepth1_3;
                        chamber2BackgroundBottom = chamber2Bottom - widthByDepth1_5;
                        break;
                    case 4:
                        chamber2BackgroundRight = chamber1Right;
                        chamber2BackgroundBottomRight = chamber2Right - cos60xWidthByDepth0_9;
                        chamber2BackgroundTop = chamber2Top;
                        chamber2BackgroundBottomLeft = chamber2Left + cos60xWidthByDepth + widthByDepth;
                        // Order matters here. Left is derived from BottomLeft on the line above,
                        // so swapping these two lines would read BottomLeft left over from the
                        // previous call. The offset is half the chamber height times sin60: with
                        // chamber2Bottom - chamber2Top = 40 it is about 0.866 * 40 / 2 = 17.32 to
                        // the right of BottomLeft.
                        chamber2BackgroundLeft = chamber2BackgroundBottomLeft + sin60 * (chamber2Bottom - chamber2Top) / 2;
                        chamber2BackgroundBottom = chamber2Bottom - widthByDepth;
                        break;
                    case 23:
                        chamber2BackgroundTopLeft = point0_5x + widthByDepth;
                        chamber2BackgroundBottom = chamber2Bottom - widthByDepth;
                        chamber2BackgroundLeft = chamber2Left + cos60xWidthByDepth0_8 + widthByDepth;
                        chamber2BackgroundMiddleY = point4_0y - widthByDepth;
                        chamber2BackgroundMiddleLeft = point1_5x + widthByDepth;
                        chamber2BackgroundMidpoint = chamber1BackgroundMidpoint;
                        chamber2BackgroundTop = chamber2Top;
                        chamber2BackgroundMiddleRight = point2_5x + cos60xWidthByDepth0_8;
                        chamber2BackgroundRight = chamber2Right - cos60xWidthByDepth0_8;
                        chamber2BackgroundTopRight = point3_5x;
                }
                break;
            case 2:
                switch (type) {
                    case 2:
                        // In this perspective both side edges move left by widthByDepth, which
                        // shifts the box without narrowing it. With chamber2Left 10, chamber2Right
                        // 110 and widthByDepth 4 it spans 6 to 106, where perspective 0 gives 10
                        // to 106.
                        chamber2BackgroundLeft = chamber2Left - widthByDepth;
                        chamber2BackgroundRight = chamber2Right - widthByDepth;
                        chamber2BackgroundTop = chamber2Top + widthByDepth;
                        chamber2BackgroundBottom = chamber2Bottom - widthByDepth;
                        break;
                    case 3:
                        chamber2BackgroundLeft = chamber1Right - cos60xWidthByDepth1_3;
                        chamber2BackgroundRight = chamber2Left + pieceWidth / 2 + cos60xWidthByDepth1_3 - widthByDepth1_3;
                        chamber2BackgroundBottomRight = chamber2Right - cos60xWidthByDepth1_3 - widthByDepth1_3;
                        chamber2BackgroundTop = chamber2Top + widthByDepth1_5;
                        chamber2BackgroundBottomLeft = chamber2Left + cos60xWidthByDepth1_3;
                        chamber2BackgroundBottom = chamber2Bottom - widthByDepth1_5;
                        break;
                    case 4:
                        chamber2BackgroundLeft = chamber1Left;
                        chamber2BackgroundBottomLeft = chamber2Left + cos60xWidthByDepth0_9;
                        chamber2BackgroundBottomRight = chamber2Right - cos60xWidthByDepth - widthByDepth;
                        // Right is derived from BottomRight on the line above, so that assignment
                        // must stay first. Right sits half the chamber height times sin60 to the
                        // left of BottomRight, about 17.32 for a height of 40.
                        chamber2BackgroundRight = chamber2BackgroundBottomRight - sin60 * (chamber2Bottom - chamber2Top) / 2;
                        chamber2BackgroundTop = chamber2Top;
                        chamber2BackgroundBottom = chamber2Bottom - widthByDepth;
                        break;
                    case 23:
                        chamber2BackgroundTopLeft = point0_5x;
                        chamber2BackgroundBottom = chamber2Bottom - widthByDepth;
                        chamber2BackgroundLeft = chamber2Left + cos60xWidthByDepth0_8;
                        chamber2BackgroundMiddleY = point4_0y - widthByDepth;
                        chamber2BackgroundMiddleLeft = point1_5x - cos60xWidthByDepth0_8;
                        chamber2BackgroundMidpoint = chamber1BackgroundMidpoint;
                        chamber2BackgroundTop = chamber2Top;
                        chamber2BackgroundMiddleRight = point2_5x - widthByDepth;
                        chamber2BackgroundRight = chamber2Right - cos60xWidthByDepth0_8 - widthByDepth;
                        chamber2BackgroundTopRight = point3_5x - widthByDepth;
                }
                break;
            // In perspectives 3, 5 and 6 the bottom edge is never inset for any type, and type 23
            // insets the top by widthByDepth instead.
            case 3:
                switch (type) {
                    case 2:
                        chamber2BackgroundLeft = chamber2Left;
                        chamber2BackgroundRight = chamber2Right - widthByDepth;
                        chamber2BackgroundTop = chamber2Top + widthByDepth;
                        chamber2BackgroundBottom = chamber2Bottom;
                        break;
                    case 3:
                        chamber2BackgroundLeft = chamber1Right - cos60xWidthByDepth1_3 + widthByDepth1_3;
                        chamber2BackgroundRight = chamber2Left + pieceWidth / 2 + cos60xWidthByDepth1_3 - widthByDepth1_3;
                        chamber2BackgroundBottomRight = chamber2Right - widthByDepth1_3;
                        chamber2BackgroundTop = chamber2Top + widthByDepth1_5;
                        chamber2BackgroundBottomLeft = chamber2Left + widthByDepth1_3;
                        chamber2BackgroundBottom = chamber2Bottom;
                        break;
                    case 4:
                        chamber2BackgroundLeft = chamber1Left - cos60xWidthByDepth + widthByDepth1_3;
                        chamber2BackgroundRight = chamber1Right + cos60xWidthByDepth - widthByDepth1_3;
                        chamber2BackgroundBottomRight = chamber2Right - widthByDepth;
                        chamber2BackgroundTop = chamber2Top + widthByDepth;
                        chamber2BackgroundBottomLeft = chamber2Left + widthByDepth;
                        chamber2BackgroundBottom = chamber2Bottom;
                        break;
                    case 23:
                        chamber2BackgroundTopLeft = point0_5x + cos60xWidthByDepth + widthByDepth1_5;
                        chamber2BackgroundBottom = chamber2Bottom;
                        chamber2BackgroundLeft = chamber2Left + widthByDepth + widthByDepth1_5;
                        chamber2BackgroundMiddleY = point4_0y;
                        chamber2BackgroundMiddleLeft = point1_5x;
                        chamber2BackgroundMidpoint = chamber1BackgroundMidpoint;
                        chamber2BackgroundTop = chamber2Top + widthByDepth;
                        chamber2BackgroundMiddleRight = point2_5x;
                        chamber2BackgroundRight = chamber2Right - widthByDepth - widthByDepth1_5;
                        chamber2BackgroundTopRight = point3_5x - cos60xWidthByDepth - widthByDepth1_5;
                }
                break;
            case 4:
                switch (type) {
                    case 2:
                        chamber2BackgroundLeft = chamber2Left;
                        chamber2BackgroundRight = chamber2Right - widthByDepth;
                        chamber2BackgroundTop = chamber2Top;
                        chamber2BackgroundBottom = chamber2Bottom - widthByDepth;
                        break;
                    case 3:
                        chamber2BackgroundLeft = chamber1Right + widthByDepth1_3;
                        chamber2BackgroundRight = chamber2Left + pieceWidth / 2 - widthByDepth1_3;
                        chamber2BackgroundBottomRight = chamber2Right - cos60xWidthByDepth1_3 - widthByDepth1_3;
                        chamber2BackgroundTop = chamber2Top;
                        chamber2BackgroundBottomLeft = chamber2Left + cos60xWidthByDepth1_3 + widthByDepth1_3;
                        chamber2BackgroundBottom = chamber2Bottom - widthByDepth1_5;
                        break;
                    case 4:
                        chamber2BackgroundLeft = chamber1Left;
                        chamber2BackgroundRight = chamber1Right;
                        chamber2BackgroundBottomRight = chamber2Right - cos60xWidthByDepth0_9;
                        // The background top starts at chamber1Bottom rather than chamber2Top, so
                        // the first chamber's bounds must be computed before this method, here and
                        // for type 4 in perspectives 7 and 8.
                        chamber2BackgroundTop = chamber1Bottom;
                        chamber2BackgroundBottomLeft = chamber2Left + cos60xWidthByDepth0_9;
                        chamber2BackgroundBottom = chamber2Bottom - widthByDepth;
                        break;
                    // These are the same values as perspective 0 for type 23, but the two are
                    // written separately, so an edit to one does not carry over to the other.
                    case 23:
                        chamber2BackgroundTopLeft = point0_5x;
                        chamber2BackgroundBottom = chamber2Bottom - widthByDepth;
                        chamber2BackgroundLeft = chamber2Left + cos60xWidthByDepth0_8;
                        chamber2BackgroundMiddleY = point4_0y - widthByDepth;
                        chamber2BackgroundMiddleLeft = point1_5x + widthByDepth;
                        chamber2BackgroundMidpoint = chamber1BackgroundMidpoint;
                        chamber2BackgroundTop = chamber2Top;
                        chamber2BackgroundMiddleRight = point2_5x - widthByDepth;
                        chamber2BackgroundRight = chamber2Right - cos60xWidthByDepth0_8;
                        chamber2BackgroundTopRight = point3_5x;
                }
                break;
            case 5:
                switch (type) {
                    case 2:
                        chamber2BackgroundLeft = chamber2Left + widthByDepth;
                        chamber2BackgroundRight = chamber2Right;
                        chamber2BackgroundTop = chamber2Top + widthByDepth;
                        chamber2BackgroundBottom = chamber2Bottom;
                        break;
                    case 3:
                        chamber2BackgroundLeft = chamber1Right - cos60xWidthByDepth1_3 + widthByDepth1_3;
                        chamber2BackgroundRight = chamber2Left + pieceWidth / 2 + cos60xWidthByDepth1_3;
                        chamber2BackgroundBottomRight = chamber2Right;
                        chamber2BackgroundTop = chamber2Top + widthByDepth1_5;
                        chamber2BackgroundBottomLeft = chamber2Left + widthByDepth1_3;
                        chamber2BackgroundBottom = chamber2Bottom;
                        break;
                    case 4:
                        chamber2BackgroundLeft = chamber1Left - cos60xWidthByDepth + widthByDepth1_3;
                        chamber2BackgroundRight = chamber1Right + cos60xWidthByDepth;
                        chamber2BackgroundBottomRight = chamber2Right;
                        chamber2BackgroundTop = chamber2Top + widthByDepth;
                        chamber2BackgroundBottomLeft = chamber2Left + widthByDepth;
                        chamber2BackgroundBottom = chamber2Bottom;
                        break;
                    case 23:
                        chamber2BackgroundTopLeft = point0_5x + widthByDepth;
                        chamber2BackgroundBottom = chamber2Bottom;
                        chamber2BackgroundLeft = chamber1Left + cos60xWidthByDepth0_8 + widthByDepth;
                        chamber2BackgroundMiddleY = point4_0y;
                        chamber2BackgroundMiddleLeft = point1_5x;
                        // Perspectives 5 and 6 centre type 23 on chamber2CenterX rather than on
                        // chamber1BackgroundMidpoint, so chamber2CenterX must be current before
                        // the call.
                        chamber2BackgroundMidpoint = chamber2CenterX;
                        chamber2BackgroundTop = chamber2Top + widthByDepth;
                        chamber2BackgroundMiddleRight = point2_5x;
                        chamber2BackgroundRight = chamber2Right - cos60xWidthByDepth0_8;
                        chamber2BackgroundTopRight = point3_5x;
                }
                break;
            case 6:
                switch (type) {
                    case 2:
                        chamber2BackgroundLeft = chamber2Left;
                        chamber2BackgroundRight = chamber2Right - widthByDepth;
                        chamber2BackgroundTop = chamber2Top + widthByDepth;
                        chamber2BackgroundBottom = chamber2Bottom;
                        break;
                    case 3:
                        chamber2BackgroundLeft = chamber1Right - cos60xWidthByDepth1_3;
                        chamber2BackgroundRight = chamber2Left + pieceWidth / 2 + cos60xWidthByDepth1_3 - widthByDepth1_3;
                        chamber2BackgroundBottomRight = chamber2Right - widthByDepth1_3;
                        chamber2BackgroundTop = chamber2Top + widthByDepth1_5;
                        chamber2BackgroundBottomLeft = chamber2Left;
                        chamber2BackgroundBottom = chamber2Bottom;
                        break;
                    case 4:
                        chamber2BackgroundLeft = chamber1Left - cos60xWidthByDepth;
                        chamber2BackgroundRight = chamber1Right + cos60xWidthByDepth - widthByDepth1_3;
                        chamber2BackgroundBottomRight = chamber2Right - widthByDepth;
                        chamber2BackgroundTop = chamber2Top + widthByDepth;
                        chamber2BackgroundBottomLeft = chamber2Left;
                        chamber2BackgroundBottom = chamber2Bottom;
                        break;
                    case 23:
                        chamber2BackgroundTopLeft = point0_5x;
                        chamber2BackgroundBottom = chamber2Bottom;
                        chamber2BackgroundLeft = chamber2Left + cos60xWidthByDepth0_8;
                        chamber2BackgroundMiddleY = point4_0y;
                        chamber2BackgroundMiddleLeft = point1_5x;
                        chamber2BackgroundMidpoint = chamber2CenterX;
                        chamber2BackgroundTop = chamber2Top + widthByDepth;
                        chamber2BackgroundMiddleRight = point2_5x;
                        chamber2BackgroundRight = chamber2Right - cos60xWidthByDepth0_8 - widthByDepth;
                        chamber2BackgroundTopRight = point3_5x - widthByDepth;
                        break;
                }
                break;
            case 7:
                switch (type) {
                    case 2:
                        chamber2BackgroundLeft = chamber2Left;
                        chamber2BackgroundRight = chamber2Right - widthByDepth;
                        chamber2BackgroundTop = chamber2Top;
                        chamber2BackgroundBottom = chamber2Bottom - widthByDepth;
                        break;
                    case 3:
                        chamber2BackgroundLeft = chamber1Right;
                        chamber2BackgroundRight = chamber2Left + pieceWidth / 2;
                        chamber2BackgroundBottomRight = chamber2Right - cos60xWidthByDepth1_3;
                        chamber2BackgroundTop = chamber2Top;
                        chamber2BackgroundBottomLeft = chamber2Left + cos60xWidthByDepth1_3;
                        chamber2BackgroundBottom = chamber2Bottom - widthByDepth1_5;
                        break;
                    case 4:
                        chamber2BackgroundLeft = chamber1Left;
                        chamber2BackgroundRight = chamber1Right - cos60xWidthByDepth1_5;
                        chamber2BackgroundBottomRight = chamber2Right - cos60xWidthByDepth0_9 - widthByDepth;
                        chamber2BackgroundTop = chamber1Bottom;
                        chamber2BackgroundBottomLeft = chamber2Left + cos60xWidthByDepth0_9;
                        chamber2BackgroundBottom = chamber2Bottom - widthByDepth;
                        break;
                    case 23:
                        chamber2BackgroundTopLeft = point0_5x;
                        chamber2BackgroundBottom = chamber2Bottom - widthByDepth;
                        chamber2BackgroundLeft = chamber2Left + cos60xWidthByDepth0_8;
                        chamber2BackgroundMiddleY = point4_0y - widthByDepth;
                        chamber2BackgroundMiddleLeft = point1_5x - cos60xWidthByDepth0_8;
                        // Perspective 7 shifts the midpoint left by cos60xWidthByDepth0_8, and
                        // perspective 8 shifts it right by the same amount.
                        chamber2BackgroundMidpoint = chamber1BackgroundMidpoint - cos60xWidthByDepth0_8;
                        chamber2BackgroundTop = chamber2Top;
                        chamber2BackgroundMiddleRight = point2_5x - widthByDepth;
                        chamber2BackgroundRight = chamber2Right - cos60xWidthByDepth0_8 - widthByDepth;
                        chamber2BackgroundTopRight = point3_5x -widthByDepth1_5;
                        break;
                }
                break;
            // This is the last outer case and has no break. Add one before appending another
            // perspective, or this branch would run into it.
            case 8:
                switch (type) {
                    case 2:
                        chamber2BackgroundLeft = chamber2Left + widthByDepth;
                        chamber2BackgroundRight = chamber2Right;
                        chamber2BackgroundTop = chamber2Top;
                        chamber2BackgroundBottom = chamber2Bottom - widthByDepth;
                        break;
                    case 3:
                        chamber2BackgroundLeft = chamber1Right;
                        chamber2BackgroundRight = chamber2Left + pieceWidth / 2;
                        chamber2BackgroundBottomRight = chamber2Right - cos60xWidthByDepth1_3;
                        chamber2BackgroundTop = chamber2Top;
                        chamber2BackgroundBottomLeft = chamber2Left + cos60xWidthByDepth1_3;
                        chamber2BackgroundBottom = chamber2Bottom - widthByDepth1_5;
                        break;
                    case 4:
                        chamber2BackgroundLeft = chamber1Left + cos60xWidthByDepth1_5;
                        chamber2BackgroundRight = chamber1Right;
                        chamber2BackgroundBottomRight = chamber2Right - cos60xWidthByDepth0_9;
                        chamber2BackgroundTop = chamber1Bottom;
                        chamber2BackgroundBottomLeft = chamber2Left + cos60xWidthByDepth0_9 + widthByDepth;
                        chamber2BackgroundBottom = chamber2Bottom - widthByDepth;
                        break;
                    case 23:
                        chamber2BackgroundTopLeft = point0_5x + widthByDepth1_5;
                        chamber2BackgroundBottom = chamber2Bottom - widthByDepth;
                        chamber2BackgroundLeft = chamber2Left + cos60xWidthByDepth0_8 + widthByDepth;
                        chamber2BackgroundMiddleY = point4_0y - widthByDepth;
                        chamber2BackgroundMiddleLeft = point1_5x + widthByDepth;
                        chamber2BackgroundMidpoint = chamber1BackgroundMidpoint + cos60xWidthByDepth0_8;
                        chamber2BackgroundTop = chamber2Top;
                        chamber2BackgroundMiddleRight = point2_5x + cos60xWidthByDepth0_8;
                        chamber2BackgroundRight = chamber2Right - cos60xWidthByDepth0_8;
                        chamber2BackgroundTopRight = point3_5x;
                }
        }
    }
}
