package galmetro;
import javafx.scene.paint.Color;
import javafx.scene.paint.CycleMethod;
import javafx.scene.paint.LinearGradient;
import javafx.scene.shape.CubicCurve;
import javafx.scene.shape.Ellipse;
import javafx.scene.shape.Polygon;
import javafx.scene.shape.Polyline;
import javafx.scene.text.Font;
import javafx.scene.text.FontWeight;
import javafx.scene.text.Text;

/**
 * This is a class to manage the state of the chambergon.
 *
 */

public class Piece {

    private boolean tall;
    /**
     * The drawing code reads this as 0, 1 or 2. A larger value draws only club0 and leaves the
     * eyebrows unchanged.
     */
    private int numClubs;
    private boolean letterMode = false;

    private double pieceX; // rename to chamberContainerX
    private double pieceCenterX; // rename to chamberCenterX
    private double pieceY; // rename to chamberY
    private double pieceWidth; // rename to chamberWidth

    private CubicCurve domeBowl0; // The part at top that is filled
    private CubicCurve domeBowl1; // same curve as domeBowl0, filled white

    /**
     * This polygon only ever holds two points, so it renders as a single line across the chamber
     * top.
     */
    private Polygon chamber1Outline;

    private LinearGradient gradientDomeBowl = new LinearGradient(0.0, 0.0, 1.0, 0.0, true, CycleMethod.NO_CYCLE,
            stopsDomeBowl);

    private Text letter;

    private final Text club0;

    private final Text club1;

    private Polyline mouth;

    public void drawBowl() {

        // The four chamber1 edges must be recomputed before anything else, because every shape
        // below is placed from them and would otherwise use the previous call's geometry.
        setChamber1Left();
        setChamber1Right();
        setChamber1Top();
        setChamber1Bottom();

        // The outline of the bowl is a line across the top of the chamber
        chamber1Outline.getPoints().clear();
        chamber1Outline.getPoints().addAll(chamber1Left, chamber1Top,
            chamber1Right, chamber1Top);

        // The filled part of the bowl
        domeBowl0.setStartX(chamber1Left);
        domeBowl0.setStartY(chamber1Top);
        domeBowl0.setEndX(chamber1Right);
        domeBowl0.setEndY(chamber1Top);
        // The control points sit below chamber1Bottom, and JavaFX y grows downward, so a larger
        // offset gives a deeper bowl. With pieceWidth 100 they are 24 below the bottom when tall
        // and 15 when short.
        if (tall) {
            domeBowl0.setControlX1(chamber1Left);
            domeBowl0.setControlY1(chamber1Bottom + (pieceWidth * 0.24));
            domeBowl0.setControlX2(chamber1Right);
            domeBowl0.setControlY2(chamber1Bottom + (pieceWidth * 0.24));
        } else {
            domeBowl0.setControlX1(chamber1Left);
            domeBowl0.setControlY1(chamber1Bottom + (pieceWidth * 0.15));
            domeBowl0.setControlX2(chamber1Right);
            domeBowl0.setControlY2(chamber1Bottom + (pieceWidth * 0.15));
        }

        // The same curve again, filled white
        domeBowl1.setStartX(chamber1Left);
        domeBowl1.setStartY(chamber1Top);
        domeBowl1.setEndX(chamber1Right);
        domeBowl1.setEndY(chamber1Top);
        if (tall) {
            domeBowl1.setControlX1(chamber1Left);
            domeBowl1.setControlY1(chamber1Bottom + (pieceWidth * 0.24));
            domeBowl1.setControlX2(chamber1Right);
            domeBowl1.setControlY2(chamber1Bottom + (pieceWidth * 0.24));
        } else {
            domeBowl1.setControlX1(chamber1Left);
            domeBowl1.setControlY1(chamber1Bottom + (pieceWidth * 0.15));
            domeBowl1.setControlX2(chamber1Right);
            domeBowl1.setControlY2(chamber1Bottom + (pieceWidth * 0.15));
        }
        domeBowl1.setFill(Color.WHITE);

        // Position the letter
        letter.setX(getPieceX() + 2);
        // Text y is the baseline, so the letter's baseline sits pieceWidth/7 below the chamber
        // top, for example 10 below it when the width is 70.
        letter.setY(getChamber1Top() + (pieceWidth / 7));

        //Construct the clubs
        club0.setFill(lineColor2);
        club0.setStroke(lineColor2);
        club1.setFill(lineColor2);
        club1.setStroke(lineColor2);

        // club0 is drawn for any positive count and club1 only for exactly two. When the count is
        // zero the text, font and position are not touched, so earlier values remain.
        if (numClubs > 0) {
            if (tall) {
                // The font size scales with the piece width: a tall piece 90 wide gets a size of
                // 100, and a short piece 61 wide gets a size of 50.
                club0.setFont(Font.font("Times New Roman", FontWeight.BOLD, pieceWidth / .9));
                club0.setText("!");
                club0.setX(chamber1Left - (pieceWidth / 3.5));
                club0.setY(chamber1Bottom);
            } else {
                club0.setFont(Font.font("Times New Roman", FontWeight.BOLD, pieceWidth / 1.22));
                club0.setText("!");
                club0.setX(chamber1Left - (pieceWidth / 5.25));
                club0.setY(chamber1Bottom);
            }
            if (numClubs == 2) {
                if (tall) {
                    club1.setFont(Font.font("Times New Roman", FontWeight.BOLD, pieceWidth / .9));
                    club1.setText("!");
                    club1.setX(chamber1Right - (pieceWidth / 11));
                    club1.setY(chamber1Bottom);
                } else {
                    club1.setFont(Font.font("Times New Roman", FontWeight.BOLD, pieceWidth / 1.22));
                    club1.setText("!");
                    club1.setX(chamber1Right - (pieceWidth / 12));
                    club1.setY(chamber1Bottom);
                }
            }

        }

        // The mouth's shape and position depend on the letter
        mouth.getPoints().clear();
        if (tall) {
            // Each letter gets its own three-point mouth, placed as fractions of pieceWidth from
            // pieceX and pieceY. R, O, Y and Z sit near the right edge (about 0.9 of the width)
            // and G, B, A and P near the left edge (about 0.05 of the width). Any other text,
            // including an empty letter, falls through to default and leaves the mouth with no
            // points, so no mouth is drawn.
            switch (letter.getText()) {
            case "R":
                mouth.getPoints().addAll(
                    pieceX + (pieceWidth * 0.915),
                    pieceY - (pieceWidth * 0.715),
                    pieceX + (pieceWidth * 0.95),
                    pieceY - (pieceWidth * 0.680),
                    pieceX + (pieceWidth * 0.915),
                    pieceY - (pieceWidth * 0.645));
                mouth.setStroke(lineColor1);
                break;
            case "O":
                mouth.getPoints().addAll(
                    pieceX + (pieceWidth * 0.90),
                    pieceY - (pieceWidth * 0.715),
                    pieceX + (pieceWidth * 0.95),
                    pieceY - (pieceWidth * 0.715),
                    pieceX + (pieceWidth * 0.95),
                    pieceY - (pieceWidth * 0.665));
                mouth.setStroke(lineColor1);
                break;
            case "Y":
                mouth.getPoints().addAll(
                    pieceX + (pieceWidth * 0.880),
                    pieceY - (pieceWidth * 0.665),
                    pieceX + (pieceWidth * 0.915),
                    pieceY - (pieceWidth * 0.715),
                    pieceX + (pieceWidth * 0.950),
                    pieceY - (pieceWidth * 0.665));
                // The Y mouth is the only one stroked gold, and the same holds for short pieces.
                mouth.setStroke(Color.GOLD);
                break;
            case "G":
                mouth.getPoints().addAll(
                    pieceX + (pieceWidth * 0.1),
                    pieceY - (pieceWidth * 0.715),
                    pieceX + (pieceWidth * 0.05),
                    pieceY - (pieceWidth * 0.715),
                    pieceX + (pieceWidth * 0.05),
                    pieceY - (pieceWidth * 0.665));
                mouth.setStroke(lineColor1);
                break;
            case "B":
                mouth.getPoints().addAll(
                    pieceX + (pieceWidth * 0.085),
                    pieceY - (pieceWidth * 0.715),
                    pieceX + (pieceWidth * 0.05),
                    pieceY - (pieceWidth * 0.680),
                    pieceX + (pieceWidth * 0.085),
                    pieceY - (pieceWidth * 0.645));
                mouth.setStroke(lineColor1);
                break;
            case "A":
                mouth.getPoints().addAll(
                    pieceX + (pieceWidth * 0.1),
                    pieceY - (pieceWidth * 0.665),
                    pieceX + (pieceWidth * 0.05),
                    pieceY - (pieceWidth * 0.665),
                    pieceX + (pieceWidth * 0.05),
                    pieceY - (pieceWidth * 0.715));
                mouth.setStroke(lineColor1);
                break;
            case "P":
                mouth.getPoints().addAll(
                    pieceX + (pieceWidth * 0.05),
                    pieceY - (pieceWidth * 0.715),
                    pieceX + (pieceWidth * 0.085),
                    pieceY - (pieceWidth * 0.665),
                    pieceX + (pieceWidth * 0.12),
                    pieceY - (pieceWidth * 0.715));
                mouth.setStroke(lineColor1);
                break;
            case "Z":
                mouth.getPoints().addAll(
                    pieceX + (pieceWidth * 0.9),
                    pieceY - (pieceWidth * 0.665),
                    pieceX + (pieceWidth * 0.95),
                    pieceY - (pieceWidth * 0.665),
                    pieceX + (pieceWidth * 0.95),
                    pieceY - (pieceWidth * 0.715));
                mouth.setStroke(lineColor1);
                break;
            default:
            }
        } else {
            // For short pieces the mouth sits lower than for tall ones. With pieceWidth 100, the R
            // mouth spans 52.5 to 47.5 above pieceY, against 71.5 to 64.5 for a tall piece.
            switch (letter.getText()) {
            case "R":
                mouth.getPoints().addAll(
                    pieceX + (pieceWidth * 0.935),
                    pieceY - (pieceWidth * 0.525),
                    pieceX + (pieceWidth * 0.96),
                    pieceY - (pieceWidth * 0.50),
                    pieceX + (pieceWidth * 0.935),
                    pieceY - (pieceWidth * 0.475));
                mouth.setStroke(lineColor1);
                break;
            case "O":
                mouth.getPoints().addAll(
                    pieceX + (pieceWidth * 0.92),
                    pieceY - (pieceWidth * 0.545),
                    pieceX + (pieceWidth * 0.96),
                    pieceY - (pieceWidth * 0.545),
                    pieceX + (pieceWidth * 0.96),
                    pieceY - (pieceWidth * 0.505));
                mouth.setStroke(lineColor1);
                break;
            case "Y":
                mouth.getPoints().addAll(
                    pieceX + (pieceWidth * 0.9),
                    pieceY - (pieceWidth * 0.515),
                    pieceX + (pieceWidth * 0.93),
                    pieceY - (pieceWidth * 0.545),
                    pieceX + (pieceWidth * 0.96),
                    pieceY - (pieceWidth * 0.515));
                mouth.setStroke(Color.GOLD);
                break;
            case "G":
                mouth.getPoints().addAll(
                    pieceX + (pieceWidth * 0.08),
                    pieceY - (pieceWidth * 0.545),
                    pieceX + (pieceWidth * 0.04),
                    pieceY - (pieceWidth * 0.545),
                    pieceX + (pieceWidth * 0.04),
                    pieceY - (pieceWidth * 0.505));
                mouth.setStroke(lineColor1);
                break;
            case "B":
                mouth.getPoints().addAll(
                    pieceX + (pieceWidth * 0.065),
                    pieceY - (pieceWidth * 0.525),
                    pieceX + (pieceWidth * 0.04),
                    pieceY - (pieceWidth * 0.50),
                    pieceX + (pieceWidth * 0.065),
                    pieceY - (pieceWidth * 0.475));
                mouth.setStroke(lineColor1);
                break;
            case "A":
                mouth.getPoints().addAll(
                    pieceX + (pieceWidth * 0.08),
                    pieceY - (pieceWidth * 0.505),
                    pieceX + (pieceWidth * 0.04),
                    pieceY - (pieceWidth * 0.505),
                    pieceX + (pieceWidth * 0.04),
                    pieceY - (pieceWidth * 0.545));
                mouth.setStroke(lineColor1);
                break;
            case "P":
                mouth.getPoints().addAll(
                    pieceX + (pieceWidth * 0.04),
                    pieceY - (pieceWidth * 0.525),
                    pieceX + (pieceWidth * 0.07),
                    pieceY - (pieceWidth * 0.495),
                    pieceX + (pieceWidth * 0.10),
                    pieceY - (pieceWidth * 0.525));
                mouth.setStroke(lineColor1);
                break;
            case "Z":
                mouth.getPoints().addAll(
                    pieceX + (pieceWidth * 0.91),
                    pieceY - (pieceWidth * 0.495),
                    pieceX + (pieceWidth * 0.96),
                    pieceY - (pieceWidth * 0.495),
                    pieceX + (pieceWidth * 0.96),
                    pieceY - (pieceWidth * 0.545));
                mouth.setStroke(lineColor1);
                break;
            default:
            }
        }

        // In letter mode, or with a letter set, the bowl uses the plain colours;
        // an empty chamber outside letter mode is drawn with the gradients
        if (letterMode || !letter.getText().isEmpty()) {
            domeBowl0.setFill(pieceFill1);
            domeBowl0.setStroke(lineColor1);
            chamber1Outline.setStroke(lineColor1);

        } else {
            domeBowl0.setFill(gradientDomeBowl);
            domeBowl0.setStroke(gradient);
            chamber1Outline.setStroke(gradient);
        }

        // Eyes and pupils are positioned only outside letter mode.
        if (!letterMode) {
            leftEye.setCenterX(getPieceCenterX() - (pieceWidth / 5.0));
            leftEye.setCenterY(chamber1Top);
            // The right eye is slightly larger than the left: with pieceWidth 70 the radii are 10
            // and about 10.8.
            leftEye.setRadiusX(pieceWidth / 7.0);
            leftEye.setRadiusY(pieceWidth / 7.0);
            leftEye.setStroke(lineColor3);
            leftEye.setStrokeWidth(standardStrokeWidth);
            leftEye.setFill(chambergonEyeFill);

            rightEye.setCenterX(pieceCenterX + (pieceWidth / 5.0));
            rightEye.setCenterY(chamber1Top);
            rightEye.setRadiusX(pieceWidth / 6.5);
            rightEye.setRadiusY(pieceWidth / 6.5);
            rightEye.setStroke(lineColor3);
            rightEye.setStrokeWidth(standardStrokeWidth);
            rightEye.setFill(chambergonEyeFill);

            // Both pupils are shifted toward the piece's centre: the left one to the right by a
            // quarter of its eye's radius, the right one to the left by its eye's radius divided
            // by 3.5.
            leftPupil.setCenterX(leftEye.getCenterX() + (leftEye.getRadiusX() / 4.0));
            leftPupil.setCenterY(leftEye.getCenterY());
            leftPupil.setRadiusX(leftEye.getRadiusX() / 3.0);
            leftPupil.setRadiusY(leftEye.getRadiusX() / 3.0);
            leftPupil.setStroke(lineColor3);
            leftPupil.setFill(lineColor3);

            rightPupil.setCenterX(rightEye.getCenterX() - (rightEye.getRadiusX() / 3.5));
            rightPupil.setCenterY(rightEye.getCenterY());
            rightPupil.setRadiusX(rightEye.getRadiusX() / 2.5);
            rightPupil.setRadiusY(rightEye.getRadiusX() / 2.5);
            rightPupil.setStroke(lineColor3);
            rightPupil.setFill(lineColor3);

            // Eyebrows are rebuilt only for one or two clubs. With any other count they keep the
            // points from an earlier call. The right brow is measured with the left eye's radii,
            // so both brows are the same size even though the right eye is larger.
            if (numClubs == 1) {
                leftEyebrow.getPoints().clear();
                // With pieceWidth 70 the left eye radius is 10, so this brow runs from 5 left and
                // 12.5 above the eye centre to 7.5 right and 7.5 above it, sloping down toward the
                // centre.
                leftEyebrow.getPoints().addAll(
                    leftEye.getCenterX() - (leftEye.getRadiusX() * 0.5),
                    leftEye.getCenterY() - (leftEye.getRadiusY() * 1.25),
                    leftEye.getCenterX() + (leftEye.getRadiusX() * 0.75),
                    leftEye.getCenterY() - (leftEye.getRadiusY() * 0.75));

                rightEyebrow.getPoints().clear();
                rightEyebrow.getPoints().addAll(
                    rightEye.getCenterX() + (leftEye.getRadiusX() * 0.5),
                    rightEye.getCenterY() - (leftEye.getRadiusY() * 1.25),
                    rightEye.getCenterX() - (leftEye.getRadiusX() * 0.75),
                    rightEye.getCenterY() - (leftEye.getRadiusY() * 0.75));
            } else if (numClubs == 2) {
                leftEyebrow.getPoints().clear();
                // With two clubs the brow's inner end drops to 2.5 above the eye centre for a
                // radius of 10, giving a steeper slope than with one club.
                leftEyebrow.getPoints().addAll(
                    leftEye.getCenterX() - (leftEye.getRadiusX() * 0.2),
                    leftEye.getCenterY() - (leftEye.getRadiusY() * 1.1),
                    leftEye.getCenterX() + (leftEye.getRadiusX() * 0.75),
                    leftEye.getCenterY() - (leftEye.getRadiusY() * 0.25));
                rightEyebrow.getPoints().clear();
                rightEyebrow.getPoints().addAll(
                    rightEye.getCenterX() + (leftEye.getRadiusX() * 0.2),
                    rightEye.getCenterY() - (leftEye.getRadiusY() * 1.1),
                    rightEye.getCenterX() - (leftEye.getRadiusX() * 0.75),
                    rightEye.getCenterY() - (leftEye.getRadiusY() * 0.25));
            }

        }
        // This runs even in letter mode, so it uses whatever left eye radius was last set. With a
        // radius of 10 the stroke is about 7.4.
        leftEyebrow.setStrokeWidth(leftEye.getRadiusX() / 1.35);
        rightEyebrow.setStrokeWidth(leftEye.getRadiusX() / 1.35);
    }
    /**
     * These are set by the setChamber1 methods at the start of drawBowl and read throughout that
     * method.
     */
    private double chamber1Left;
    private double chamber1Right;
    private double chamber1Top;
    private double chamber1Bottom;

    private LinearGradient gradient = new LinearGradient(0.0, 0.0, 1.0, 0.0, true, CycleMethod.NO_CYCLE, normalStops);
    private Ellipse rightEye;
    private Ellipse leftEye;
    private Ellipse rightPupil;
    private Ellipse leftPupil;
    private Color pieceFill1 = pieceFill1Original;
    /**
     * The eye fill is white at 0.95 opacity.
     */
    private Color chambergonEyeFill = new Color(1.0, 1.0, 1.0, 0.95);
    private Color lineColor1 = lineColor1Original;
    private Color lineColor2 = Color.DARKSLATEGREY; // dark slate grey, used for the clubs
    private Color lineColor3 = new Color(Color.DARKSLATEGREY.getRed(), Color.DARKSLATEGREY.getGreen(),
            Color.DARKSLATEGREY.getBlue(), 0.95); // slightly translucent lineColor2, for the eyes

    private Polyline leftEyebrow;
    private Polyline rightEyebrow;
    /**
     * Only the eye outlines use this width. The eyebrows get a width derived from the eye radius
     * instead.
     */
    private double standardStrokeWidth = 2.0;
}
