package galmetro;
import javafx.scene.paint.Color;
import javafx.scene.paint.CycleMethod;
import javafx.scene.paint.LinearGradient;
import javafx.scene.shape.Ellipse;
import javafx.scene.shape.Polygon;
import javafx.scene.shape.Polyline;
import javafx.scene.text.Font;
import javafx.scene.text.FontWeight;
import javafx.scene.text.Text;

// Drawing routines that lay out and colour a coin piece and a square lens piece,
// including their chamber outlines, letters, mouths, eyes and eyebrows.
public class Piece {

    private int numClubs;
    private boolean letterMode = false;

    private double pieceX, pieceY, pieceWidth, pieceCenterX;
    private double standardStrokeWidth = 2.0;

    private Polygon chamber1Outline;

    private Color pieceFill1 = pieceFill1Original;
    private Color pieceFill2 = pieceFill2Original;
    private Color chambergonEyeFill = new Color(1.0, 1.0, 1.0, 0.95);
    private Color lineColor1 = lineColor1Original;
    private Color lineColor2 = Color.DARKSLATEGREY;
    /**
     * DARKSLATEGREY at 0.95 opacity, used for eye outlines and pupils.
     */
    private Color lineColor3 = new Color(Color.DARKSLATEGREY.getRed(), Color.DARKSLATEGREY.getGreen(), Color.DARKSLATEGREY.getBlue(), .95);

    /**
     * This gradient runs left to right. Because it is proportional, it stretches to the bounds of
     * whichever shape it fills.
     */
    private LinearGradient gradient = new LinearGradient(0f, 0f, 1f, 0f, true, CycleMethod.NO_CYCLE, normalStops);
    private LinearGradient gradientLine = new LinearGradient(0f, 0f, 1f, 0f, true, CycleMethod.NO_CYCLE, stopsLines);

    private double chamber1Left, chamber1Right, chamber1Top, chamber1Bottom, chamber2Right;

    private Ellipse body, back, rightEye, leftEye, rightPupil, leftPupil;
    private Polyline leftEyebrow, rightEyebrow, mouth, rightArm;
    private Text letter, otherText;

    private final Text club0, club1;

    /**
     * Lays out both halves of a coin. The chamber setters must run first, because the club and eye
     * positions below read chamber1Left, chamber1Bottom, chamber2Right and chamber1Top.
     */
    public void drawCoin() {
        setChamber1Left();
        setChamber1Right();
        setChamber1Top();
        setChamber1Bottom();
        setChamber2Left();
        setChamber2Right();
        setChamber2Top();
        setChamber2Bottom();

        // The body and back are circles of diameter pieceWidth, and the back is centred one width
        // to the right, so they touch. With pieceX 100 and width 40, the body spans 80 to 120 and
        // the back spans 120 to 160.
        body.setCenterX(pieceX);
        body.setCenterY(pieceY);
        body.setRadiusX(pieceWidth / 2);
        body.setRadiusY(pieceWidth / 2);
        body.setFill(pieceFill1);

        back.setCenterX(pieceX + pieceWidth);
        back.setCenterY(pieceY);
        back.setRadiusX(pieceWidth / 2);
        back.setRadiusY(pieceWidth / 2);
        back.setFill(pieceFill2);

        // getPoints() appends on addAll, so the list is cleared first or repeated draws would pile
        // up vertices. This step reads back.getCenterX(), so it must follow the back setup.
        chamber1Outline.getPoints().clear();
        // This is a rectangle around both circles with a 1 px margin. In the example it runs from
        // x 79 to 161 and from pieceY - 21 to pieceY + 21.
        chamber1Outline.getPoints().addAll(pieceX - pieceWidth / 2 - 1, pieceY - pieceWidth / 2 - 1,
                back.getCenterX() + pieceWidth / 2 + 1, pieceY - pieceWidth / 2 - 1,
                back.getCenterX() + pieceWidth / 2 + 1, pieceY + pieceWidth / 2 + 1,
                pieceX - pieceWidth / 2 - 1, pieceY + pieceWidth / 2 + 1);
        chamber1Outline.setFill(Color.GRAY);
        chamber1Outline.setStroke(Color.DARKSLATEGRAY);

        // The font size equals pieceWidth. The 0.25 and 0.35 offsets move the baseline so the
        // glyph sits roughly centred on the circle.
        letter.setFont(new Font("Times New Roman", pieceWidth));
        letter.setX(body.getCenterX() - pieceWidth * 0.25);
        letter.setY(body.getCenterY() + pieceWidth * 0.35);

        otherText.setFont(new Font("Times New Roman", pieceWidth));
        otherText.setStroke(lineColor1);
        otherText.setFill(lineColor1);
        otherText.setX(back.getCenterX() - pieceWidth * 0.25);
        otherText.setY(back.getCenterY() + pieceWidth * 0.35);

        // When numClubs is 0 or less, the club texts and positions are left as they were, and only
        // their colours are set below. club1 is placed only when numClubs is exactly 2.
        if (numClubs > 0) {
            club0.setFont(Font.font("Times New Roman", FontWeight.BOLD, pieceWidth * 1.5));
            club0.setText("!");
            club0.setX(chamber1Left - pieceWidth / 2.5);
            club0.setY(chamber1Bottom);
            if (numClubs == 2) {
                club1.setFont(Font.font("Times New Roman", FontWeight.BOLD, pieceWidth * 1.5));
                club1.setText("!");
                club1.setX(chamber2Right - pieceWidth / 10);
                club1.setY(chamber1Bottom);
            } 
        }

        club0.setFill(Color.DARKSLATEGREY);
        club0.setStroke(Color.DARKSLATEGREY);
        club1.setFill(Color.DARKSLATEGREY);
        club1.setStroke(Color.DARKSLATEGREY);

        // The mouth is measured from the body circle as already set, so bodyWidth equals
        // pieceWidth here.
        double bodyCenterX = body.getCenterX();
        double bodyCenterY = body.getCenterY();
        double bodyWidth = body.getRadiusX() * 2;

        mouth.getPoints().clear();
        // Each letter draws a chevron pointing one way: R right, O up-right, Y up, G up-left, B
        // left, A down-left, P down, Z down-right. Y grows downward in JavaFX. Any other text,
        // including empty, leaves the mouth with no points. With a centre of (100, 50) and width
        // 40, the R apex is at (114, 50).
        switch (letter.getText()) {
            case "R":
                mouth.getPoints().addAll(bodyCenterX + bodyWidth * .15, bodyCenterY - bodyWidth * .2,
                        bodyCenterX + bodyWidth * .35, bodyCenterY,
                        bodyCenterX + bodyWidth * .15, bodyCenterY + bodyWidth * .2);
                break;
            case "O":
                mouth.getPoints().addAll(bodyCenterX + bodyWidth * .017, bodyCenterY - bodyWidth * .3,
                        bodyCenterX + bodyWidth * .3, bodyCenterY - bodyWidth * .3,
                        bodyCenterX + bodyWidth * .3, bodyCenterY - bodyWidth * .017);
                break;
            case "Y":
                mouth.getPoints().addAll(bodyCenterX - bodyWidth * .2, bodyCenterY - bodyWidth * .15,
                        bodyCenterX, bodyCenterY - bodyWidth * .35,
                        bodyCenterX + bodyWidth * .2, bodyCenterY - bodyWidth * .15);
                break;
            case "G":
                mouth.getPoints().addAll(bodyCenterX - bodyWidth * .017, bodyCenterY - bodyWidth * .3,
                        bodyCenterX - bodyWidth * .3, bodyCenterY - bodyWidth * .3,
                        bodyCenterX - bodyWidth * .3, bodyCenterY - bodyWidth * .017);
                break;
            case "B":
                mouth.getPoints().addAll(bodyCenterX - bodyWidth * .15, bodyCenterY - bodyWidth * .2,
                        bodyCenterX - bodyWidth * .35, bodyCenterY,
                        bodyCenterX - bodyWidth * .15, bodyCenterY + bodyWidth * .2);
                break;
            case "A":
                mouth.getPoints().addAll(bodyCenterX - bodyWidth * .017, bodyCenterY + bodyWidth * .3,
                        bodyCenterX - bodyWidth * .3, bodyCenterY + bodyWidth * .3,
                        bodyCenterX - bodyWidth * .3, bodyCenterY + bodyWidth * .017);
                break;
            case "P":
                mouth.getPoints().addAll(bodyCenterX - bodyWidth * .2, bodyCenterY + bodyWidth * .15,
                        bodyCenterX, bodyCenterY + bodyWidth * .35,
                        bodyCenterX + bodyWidth * .2, bodyCenterY + bodyWidth * .15);
                break;
            case "Z":
                mouth.getPoints().addAll(bodyCenterX + bodyWidth * .017, bodyCenterY + bodyWidth * .3,
                        bodyCenterX + bodyWidth * .3, bodyCenterY + bodyWidth * .3,
                        bodyCenterX + bodyWidth * .3, bodyCenterY + bodyWidth * .017);
                break;
            default:
                break;
        }
        mouth.setStroke(lineColor1);

        double backCenterX = back.getCenterX();
        double backCenterY = back.getCenterY();
        double backWidth = back.getRadiusX() * 2;

        rightArm.getPoints().clear();
        // The back uses the same letter-to-chevron mapping as the mouth, but it is driven by
        // otherText and drawn with lineColor2.
        switch (otherText.getText()) {
            case "R":
                rightArm.getPoints().addAll(backCenterX + backWidth * .15, backCenterY - backWidth * .2,
                        backCenterX + backWidth * .35, backCenterY,
                        backCenterX + backWidth * .15, backCenterY + backWidth * .2);
                break;
            case "O":
                rightArm.getPoints().addAll(backCenterX + backWidth * .017, backCenterY - backWidth * .3,
                        backCenterX + backWidth * .3, backCenterY - backWidth * .3,
                        backCenterX + backWidth * .3, backCenterY - backWidth * .017);
                break;
            case "Y":
                rightArm.getPoints().addAll(backCenterX - backWidth * .2, backCenterY - backWidth * .15,
                        backCenterX, backCenterY - backWidth * .35,
                        backCenterX + backWidth * .2, backCenterY - backWidth * .15);
                break;
            case "G":
                rightArm.getPoints().addAll(backCenterX - backWidth * .017, backCenterY - backWidth * .3,
                        backCenterX - backWidth * .3, backCenterY - backWidth * .3,
                        backCenterX - backWidth * .3, backCenterY - backWidth * .017);
                break;
            case "B":
                rightArm.getPoints().addAll(backCenterX - backWidth * .15, backCenterY - backWidth * .2,
                        backCenterX - backWidth * .35, backCenterY,
                        backCenterX - backWidth * .15, backCenterY + backWidth * .2);
                break;
            case "A":
                rightArm.getPoints().addAll(backCenterX - backWidth * .017, backCenterY + backWidth * .3,
                        backCenterX - backWidth * .3, backCenterY + backWidth * .3,
                        backCenterX - backWidth * .3, backCenterY + backWidth * .017);
                break;
            case "P":
                rightArm.getPoints().addAll(backCenterX - backWidth * .2, backCenterY + backWidth * .15,
                        backCenterX, backCenterY + backWidth * .35,
                        backCenterX + backWidth * .2, backCenterY + backWidth * .15);
                break;
            case "Z":
                rightArm.getPoints().addAll(backCenterX + backWidth * .017, backCenterY + backWidth * .3,
                        backCenterX + backWidth * .3, backCenterY + backWidth * .3,
                        backCenterX + backWidth * .3, backCenterY + backWidth * .017);
                break;
            default:
                break;
        }

        rightArm.setStroke(lineColor2);

        // An empty letter shows the gradient only outside letterMode. In letterMode an empty
        // letter still gets the plain fill.
        if (!letterMode && letter.getText().isEmpty()) {
            body.setFill(gradient);
            body.setStroke(gradientLine);
            body.setStrokeWidth(1.0);
        } else {
            body.setFill(pieceFill1);
            body.setStroke(lineColor1);
            body.setStrokeWidth(1.);
        }

        if (!letterMode && otherText.getText().isEmpty()) {
            back.setFill(gradient);
            back.setStroke(gradientLine);
            back.setStrokeWidth(1.0);
        } else {
            back.setFill(pieceFill2);
            back.setStroke(lineColor2);
            back.setStrokeWidth(1.0);
        }

        // The eyes, pupils and eyebrows are only placed outside letterMode. Otherwise they keep
        // their previous geometry.
        if (!letterMode) {
            // The right eye is slightly larger than the left. With width 40, the radii are about
            // 11.43 and 12.31, and the centres sit 16 on either side of the piece centre, 1 px
            // above chamber1Top.
            leftEye.setRadiusX(pieceWidth / 3.5);
            leftEye.setRadiusY(pieceWidth / 3.5);
            leftEye.setCenterX(getPieceCenterX() - pieceWidth / 2.5);
            leftEye.setCenterY(chamber1Top - 1);
            leftEye.setStroke(lineColor3);
            leftEye.setStrokeWidth(standardStrokeWidth);
            leftEye.setFill(chambergonEyeFill);

            rightEye.setRadiusX(pieceWidth / 3.25);
            rightEye.setRadiusY(pieceWidth / 3.25);
            rightEye.setCenterX(pieceCenterX + pieceWidth / 2.5);
            rightEye.setCenterY(chamber1Top - 1);
            rightEye.setStroke(lineColor3);
            rightEye.setStrokeWidth(standardStrokeWidth);
            rightEye.setFill(chambergonEyeFill);

            // Each pupil is shifted toward the middle of the face. The left one moves right by r/4
            // and has radius r/3. The right one moves left by r/3.5 and has radius r/2.5.
            leftPupil.setCenterX(leftEye.getCenterX() + leftEye.getRadiusX() / 4);
            leftPupil.setCenterY(leftEye.getCenterY());
            leftPupil.setRadiusX(leftEye.getRadiusX() / 3);
            leftPupil.setRadiusY(leftEye.getRadiusX() / 3);
            leftPupil.setStroke(lineColor3);
            leftPupil.setFill(lineColor3);

            rightPupil.setCenterX(rightEye.getCenterX() - rightEye.getRadiusX() / 3.5);
            rightPupil.setCenterY(rightEye.getCenterY());
            rightPupil.setRadiusX(rightEye.getRadiusX() / 2.5);
            rightPupil.setRadiusY(rightEye.getRadiusX() / 2.5);
            rightPupil.setStroke(lineColor3);
            rightPupil.setFill(lineColor3);

            // The brows slope down toward the middle. Two clubs give a steeper slope than one. Any
            // other count leaves the brow points as they were.
            if (numClubs == 1) {
                leftEyebrow.getPoints().clear();
                leftEyebrow.getPoints().addAll(leftEye.getCenterX() - leftEye.getRadiusX() * .5,
                        leftEye.getCenterY() - leftEye.getRadiusY() * 1.0,
                        leftEye.getCenterX() + leftEye.getRadiusX() * .75,
                        leftEye.getCenterY() - leftEye.getRadiusY() * .5);

                rightEyebrow.getPoints().clear();
                // Both brows are sized from the left eye's radii, so the pair stays symmetric even
                // though the right eye is larger.
                rightEyebrow.getPoints().addAll(rightEye.getCenterX() + leftEye.getRadiusX() * .5,
                        rightEye.getCenterY() - leftEye.getRadiusY() * 1.0,
                        rightEye.getCenterX() - leftEye.getRadiusX() * .75,
                        rightEye.getCenterY() - leftEye.getRadiusY() * .5);
            } else if (numClubs == 2) {
                leftEyebrow.getPoints().clear();
                leftEyebrow.getPoints().addAll(leftEye.getCenterX() - leftEye.getRadiusX() * .2,
                        leftEye.getCenterY() - leftEye.getRadiusY() * 1.1,
                        leftEye.getCenterX() + leftEye.getRadiusX() * .75,
                        leftEye.getCenterY() - leftEye.getRadiusY() * .25);

                rightEyebrow.getPoints().clear();
                rightEyebrow.getPoints().addAll(rightEye.getCenterX() + leftEye.getRadiusX() * .2,
                        rightEye.getCenterY() - leftEye.getRadiusY() * 1.1,
                        rightEye.getCenterX() - leftEye.getRadiusX() * .75,
                        rightEye.getCenterY() - leftEye.getRadiusY() * .25);
            }
        }
        // This runs even in letterMode, where leftEye keeps its previous radius. With a radius of
        // 11.43, the width is about 8.47.
        leftEyebrow.setStrokeWidth(leftEye.getRadiusX() / 1.35);
        rightEyebrow.setStrokeWidth(leftEye.getRadiusX() / 1.35);
    }

    /**
     * Draws a single square chamber. Only the chamber 1 bounds are refreshed here. The letter's
     * font is not set, so it keeps whatever was last assigned.
     */
    public void drawSquareLens() {
        setChamber1Left();
        setChamber1Right();
        setChamber1Top();
        setChamber1Bottom();

        chamber1Outline.getPoints().clear();
        // The vertices go clockwise from top-left, and the list is cleared first because addAll
        // appends.
        chamber1Outline.getPoints().addAll(chamber1Left, chamber1Top, chamber1Right, chamber1Top,
                chamber1Right, chamber1Bottom, chamber1Left, chamber1Bottom);

        letter.setX(getPieceCenterX() - pieceWidth * 0.35);
        // The baseline sits 2 px above the chamber bottom so descender-free letters stay inside
        // the outline.
        letter.setY(getChamber1Bottom() - 2);

        mouth.getPoints().clear();
        // Unlike drawCoin, pieceX and pieceY act as the top-left corner here. Offsets run from 0
        // to 1 of pieceWidth with the centre at 0.5. The directions match drawCoin. An unmatched
        // letter leaves the mouth empty and its stroke unchanged.
        switch (letter.getText()) {
            case "R":
                mouth.getPoints().addAll(pieceX + pieceWidth * .55, pieceY + pieceWidth * .7,
                        pieceX + pieceWidth * .75, pieceY + pieceWidth / 2,
                        pieceX + pieceWidth * .55, pieceY + pieceWidth * .3);
                mouth.setStroke(lineColor1);
                break;
            case "O":
                mouth.getPoints().addAll(pieceX + pieceWidth / 2, pieceY + pieceWidth * .25,
                        pieceX + pieceWidth * .75, pieceY + pieceWidth * .25,
                        pieceX + pieceWidth * .75, pieceY + pieceWidth / 2);
                mouth.setStroke(lineColor1);
                break;
            case "Y":
                mouth.getPoints().addAll(pieceX + pieceWidth * .3, pieceY + pieceWidth * .55,
                        pieceX + pieceWidth * .5, pieceY + pieceWidth * .25,
                        pieceX + pieceWidth * .7, pieceY + pieceWidth * .55);
                mouth.setStroke(lineColor1);
                break;
            case "G":
                mouth.getPoints().addAll(pieceX + pieceWidth / 2, pieceY + pieceWidth * .25,
                        pieceX + pieceWidth * .25, pieceY + pieceWidth * .25,
                        pieceX + pieceWidth * .25, pieceY + pieceWidth / 2);
                mouth.setStroke(lineColor1);
                break;
            case "B":
                mouth.getPoints().addAll(pieceX + pieceWidth * .45, pieceY + pieceWidth * .7,
                        pieceX + pieceWidth * .25, pieceY + pieceWidth / 2,
                        pieceX + pieceWidth * .45, pieceY + pieceWidth * .3);
                mouth.setStroke(lineColor1);
                break;
            case "A":
                mouth.getPoints().addAll(pieceX + pieceWidth / 2, pieceY + pieceWidth * .75,
                        pieceX + pieceWidth * .25, pieceY + pieceWidth * .75,
                        pieceX + pieceWidth * .25, pieceY + pieceWidth / 2);
                mouth.setStroke(lineColor1);
                break;
            case "P":
                mouth.getPoints().addAll(pieceX + pieceWidth * .3, pieceY + pieceWidth * .55,
                        pieceX + pieceWidth * .5, pieceY + pieceWidth * .75,
                        pieceX + pieceWidth * .7, pieceY + pieceWidth * .55);
                mouth.setStroke(lineColor1);
                break;
            case "Z":
                mouth.getPoints().addAll(pieceX + pieceWidth / 2, pieceY + pieceWidth * .75,
                        pieceX + pieceWidth * .75, pieceY + pieceWidth * .75,
                        pieceX + pieceWidth * .75, pieceY + pieceWidth / 2);
                mouth.setStroke(lineColor1);
                break;
            default:
                break;
        }

        // As in drawCoin, the gradient replaces the fill only when the letter is empty and
        // letterMode is off.
        if (!letterMode && letter.getText().isEmpty()) {
            chamber1Outline.setFill(gradient);
            chamber1Outline.setStroke(gradientLine);
        } else {
            chamber1Outline.setFill(pieceFill1);
            chamber1Outline.setStroke(lineColor1);
        }
    }
}
