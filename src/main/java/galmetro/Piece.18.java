package galmetro;
import javafx.scene.paint.Color;
import javafx.scene.paint.CycleMethod;
import javafx.scene.paint.LinearGradient;
import javafx.scene.shape.Ellipse;
import javafx.scene.shape.Polygon;
import javafx.scene.shape.Polyline;
import javafx.scene.text.Font;
import javafx.scene.text.Text;

/**
 * Holds JavaFX shape and text nodes and repositions them from pieceX, pieceY and pieceWidth. Every
 * draw method only changes nodes already held in these fields and never creates one, so the fields
 * must be set before any draw call.
 */
public class Piece {
    // I/O objects
    private Text cardNumberText;
    private boolean letterMode = false;
    private double pieceX;
    private double pieceY;
    private double pieceWidth;
    private double pieceCenterX;
    private Color pieceFill1 = pieceFill1Original;
    private Color lineColor1 = lineColor1Original;

    private double chamber1Left;
    private double chamber1Right;
    private double chamber1Top;
    private double chamber1Bottom;

    private double chamber2Left;
    private double chamber2Right;
    private double chamber2Top;
    private double chamber2Bottom;

    private LinearGradient gradient = new LinearGradient(0.0, 0.0, 1.0, 0.0, true, CycleMethod.NO_CYCLE,  normalStops);
    private LinearGradient gradientLine = new LinearGradient(0.0, 0.0, 1.0, 0.0, true, CycleMethod.NO_CYCLE,  stopsLines);

public void drawCircularLens() {
        setChamber1Left();
        setChamber1Right();
        setChamber1Top();
        setChamber1Bottom();
    body.setCenterX(pieceX);
    body.setCenterY(pieceY);
    // Both radii use the same width, so the body is a circle whose diameter is wider than
    // pieceWidth: a width of 70 gives a radius of 40 and a diameter of 80.
    body.setRadiusX(pieceWidth / 1.75);
    body.setRadiusY(pieceWidth / 1.75);
    letter.setX(body.getCenterX() - pieceWidth * 0.30);
    // Text Y is the baseline, so adding 0.35 of the width drops it below the center. With width
    // 100 at (200, 200), the letter sits at (170, 235).
    letter.setY(body.getCenterY() + pieceWidth * 0.35);
    letter.setStroke(lineColor1);
    letter.setEffect(null); // do not apply any GFX
    // Points are cleared before the switch so shapes are not appended to the last one. A letter
    // with no case below leaves the mouth with no points, and its stroke keeps its previous color.
    mouth.getPoints().clear();


    // The letter text must not be null, because a switch on a null String throws
    // NullPointerException. Matching is exact and case-sensitive.
    switch(letter.getText()) {
        case "R":
            // A chevron pointing right. With width 100 at (200, 200) its points are (215, 180),
            // (235, 200) and (215, 220).
            mouth.getPoints().addAll(
                    pieceX + pieceWidth * .15, pieceY - pieceWidth * .20,
                    pieceX + pieceWidth * .35, pieceY,
                    pieceX + pieceWidth * .15, pieceY + pieceWidth * .20
            );
            mouth.setStroke(lineColor1);
            break;
        case "O":
            // An L-shaped corner at the upper right, 0.30 of the width from the center. Y grows
            // downward in JavaFX, so subtracting moves up.
            mouth.getPoints().addAll(
                    pieceX + pieceWidth * .017, pieceY - pieceWidth * 0.30,
                    pieceX + pieceWidth * 0.30, pieceY - pieceWidth * 0.30,
                    pieceX + pieceWidth * .30, pieceY - pieceWidth * 0.017
            );
            mouth.setStroke(lineColor1);
            break;
        case "Y":
            // A chevron pointing up, mirroring the "P" case below it.
            mouth.getPoints().addAll(
                    pieceX - pieceWidth * .20, pieceY - pieceWidth * .15,
                    pieceX , pieceY - pieceWidth * .35,
                    pieceX + pieceWidth * .20, pieceY - pieceWidth * .15
            );
            mouth.setStroke(lineColor1);
            break;
        case "G":
            // An L-shaped corner at the upper left, mirroring "O" across the vertical axis.
            mouth.getPoints().addAll(
                    pieceX - pieceWidth * 0.017, pieceY - pieceWidth * 0.30,
                    pieceX - pieceWidth * 0.30, pieceY - pieceWidth * 0.30,
                    pieceX - pieceWidth * .30, pieceY - pieceWidth * .017
            );
            mouth.setStroke(lineColor1);
            break;
        case "B":
            // A chevron pointing left, mirroring "R".
            mouth.getPoints().addAll(
                    pieceX - pieceWidth * .15, pieceY - pieceWidth * .20,
                    pieceX - pieceWidth * .35, pieceY,
                    pieceX - pieceWidth * .15, pieceY + pieceWidth * .20
            );
            mouth.setStroke(lineColor1);
            break;
        case "A":
            // An L-shaped corner at the lower left.
            mouth.getPoints().addAll(
                    pieceX - pieceWidth * 0.017, pieceY + pieceWidth * 0.30,
                    pieceX - pieceWidth * 0.30, pieceY + pieceWidth * 0.30,
                    pieceX - pieceWidth * .30, pieceY + pieceWidth * .017
            );
            mouth.setStroke(lineColor1);
            break;
        case "P":
            // A chevron pointing down.
            mouth.getPoints().addAll(
                    pieceX - pieceWidth * .20, pieceY + pieceWidth * .15,
                    pieceX , pieceY + pieceWidth * .35,
                    pieceX + pieceWidth * .20, pieceY + pieceWidth * .15
            );
            mouth.setStroke(lineColor1);
            break;
        case "Z":
            // An L-shaped corner at the lower right.
            mouth.getPoints().addAll(
                    pieceX + pieceWidth * 0.017, pieceY + pieceWidth * 0.30,
                    pieceX + pieceWidth * 0.30, pieceY + pieceWidth * 0.30,
                    pieceX + pieceWidth * .30, pieceY + pieceWidth * .017
            );
            mouth.setStroke(lineColor1);
            break;
    }

    // gradient only when not in letter mode and no letter is shown
    if (!letterMode && letter.getText().isEmpty()) {
        body.setFill(gradient);
        body.setStroke(gradientLine);
    } else { // otherwise solid colors
        body.setFill(pieceFill1);
        body.setStroke(lineColor1);
    }
}
    private Polygon chamber1Outline;

    /**
     * The four chamber 1 setters must run before the outline is rebuilt, or the polygon keeps the
     * previous bounds. Points are cleared first so the rectangle does not pile up stale vertices.
     * Corners go top-left, top-right, bottom-right, bottom-left.
     */
    public void drawCardBin() {
        setChamber1Left();
        setChamber1Right();
        setChamber1Top();
        setChamber1Bottom();
    chamber1Outline.getPoints().clear();
    chamber1Outline.getPoints().addAll(
            chamber1Left, chamber1Top,
            chamber1Right, chamber1Top,
            chamber1Right, chamber1Bottom,
            chamber1Left, chamber1Bottom);
    chamber1Outline.setStroke(Color.DARKSLATEGREY);
chamber1Outline.setFill(Color.WHITE);

        setChamber2Left();
        setChamber2Right();
        setChamber2Top();
        setChamber2Bottom();
    // Chamber 2 gets new points only; its stroke and fill are left as they were.
    chamber2Outline.getPoints().clear();
    chamber2Outline.getPoints().addAll(
            chamber2Left, chamber2Top,
            chamber2Right, chamber2Top,
            chamber2Right, chamber2Bottom,
            chamber2Left, chamber2Bottom);

    }

    private Polygon chamber2Outline;

    public void drawCharacterBin() {
        setChamber1Left();
        setChamber1Right();
        setChamber1Top();
        setChamber1Bottom();
        chamber1Outline.getPoints().clear();
        chamber1Outline.getPoints().addAll(
                chamber1Left, chamber1Top,
                chamber1Right, chamber1Top,
                chamber1Right, chamber1Bottom,
                chamber1Left, chamber1Bottom);
        chamber1Outline.setStroke(Color.DARKSLATEGREY);
chamber1Outline.setFill(Color.WHITE);
        setChamber2Left();
        setChamber2Right();
        setChamber2Top();
        setChamber2Bottom();
        chamber2Outline.getPoints().clear();
        chamber2Outline.getPoints().addAll(
                chamber2Left, chamber2Top,
                chamber2Right, chamber2Top,
                chamber2Right, chamber2Bottom,
                chamber2Left, chamber2Bottom);
    }

    public void drawParcelBin() {
        setChamber1Left();
        setChamber1Right();
        setChamber1Top();
        setChamber1Bottom();
        chamber1Outline.getPoints().clear();
        chamber1Outline.getPoints().addAll(
                chamber1Left, chamber1Top,
                chamber1Right, chamber1Top,
                chamber1Right, chamber1Bottom,
                chamber1Left, chamber1Bottom);
        chamber1Outline.setStroke(Color.DARKSLATEGREY);
chamber1Outline.setFill(Color.WHITE);
        setChamber2Left();
        setChamber2Right();
        setChamber2Top();
        setChamber2Bottom();
        chamber2Outline.getPoints().clear();
        chamber2Outline.getPoints().addAll(
                chamber2Left, chamber2Top,
                chamber2Right, chamber2Top,
                chamber2Right, chamber2Bottom,
                chamber2Left, chamber2Bottom);
    }

    public void drawParagonBin() {
        setChamber1Left();
        setChamber1Right();
        setChamber1Top();
        setChamber1Bottom();
        chamber1Outline.getPoints().clear();
        chamber1Outline.getPoints().addAll(
                chamber1Left, chamber1Top,
                chamber1Right, chamber1Top,
                chamber1Right, chamber1Bottom,
                chamber1Left, chamber1Bottom);
        chamber1Outline.setStroke(Color.DARKSLATEGREY);
chamber1Outline.setFill(Color.WHITE);
        setChamber2Left();
        setChamber2Right();
        setChamber2Top();
        setChamber2Bottom();
        chamber2Outline.getPoints().clear();
        chamber2Outline.getPoints().addAll(
                chamber2Left, chamber2Top,
                chamber2Right, chamber2Top,
                chamber2Right, chamber2Bottom,
                chamber2Left, chamber2Bottom);
    }



    public void drawPyramidBin() {
        // primary
        setChamber1Left();
        setChamber1Right();
        setChamber1Top();
        setChamber1Bottom();
        chamber1Outline.getPoints().clear();
        chamber1Outline.getPoints().addAll(
                chamber1Left, chamber1Top,
                chamber1Right, chamber1Top,
                chamber1Right, chamber1Bottom,
                chamber1Left, chamber1Bottom);
        chamber1Outline.setStroke(Color.DARKSLATEGREY);
chamber1Outline.setFill(Color.WHITE);

        // accent
        setChamber2Left();
        setChamber2Right();
        setChamber2Top();
        setChamber2Bottom();
        chamber2Outline.getPoints().clear();
        chamber2Outline.getPoints().addAll(
                chamber2Left, chamber2Top,
                chamber2Right, chamber2Top,
                chamber2Right, chamber2Bottom,
                chamber2Left, chamber2Bottom);
    }

    public void drawPulsarBin() {
        // primary
        setChamber1Left();
        setChamber1Right();
        setChamber1Top();
        setChamber1Bottom();
    // Unlike most bins, this one also updates chamber 1's vertical center.
    setChamber1CenterY();
    chamber1Outline.getPoints().clear();
    chamber1Outline.getPoints().addAll(
            chamber1Left, chamber1Top,
            chamber1Right, chamber1Top,
            chamber1Right, chamber1Bottom,
            chamber1Left, chamber1Bottom);
    chamber1Outline.setStroke(Color.DARKSLATEGREY);
chamber1Outline.setFill(Color.WHITE);

        // accent
        setChamber2Left();
        setChamber2Right();
        setChamber2Top();
        setChamber2Bottom();
        chamber2Outline.getPoints().clear();
        chamber2Outline.getPoints().addAll(
                chamber2Left, chamber2Top,
                chamber2Right, chamber2Top,
                chamber2Right, chamber2Bottom,
                chamber2Left, chamber2Bottom);
    }

        public void drawCoinBin() {
            // primary
            setChamber1Left();
            setChamber1Right();
            setChamber1Top();
            setChamber1Bottom();
            // Chamber 1's vertical center is updated here as well, as in drawPulsarBin.
            setChamber1CenterY();
    chamber1Outline.getPoints().clear();
    chamber1Outline.getPoints().addAll(
            chamber1Left, chamber1Top,
            chamber1Right, chamber1Top,
            chamber1Right, chamber1Bottom,
            chamber1Left, chamber1Bottom);
    chamber1Outline.setStroke(Color.DARKSLATEGREY);
chamber1Outline.setFill(Color.WHITE);

            // accent
            setChamber2Left();
            setChamber2Right();
            setChamber2Top();
            setChamber2Bottom();
            chamber2Outline.getPoints().clear();
            chamber2Outline.getPoints().addAll(
                    chamber2Left, chamber2Top,
                    chamber2Right, chamber2Top,
                    chamber2Right, chamber2Bottom,
                    chamber2Left, chamber2Bottom);
        }

    // draws both chambers and the Trash label
    public void drawTrashBin() {
        setChamber1Left();
        setChamber1Right();
        setChamber1Top();
        setChamber1Bottom();
        chamber1Outline.getPoints().clear();
        chamber1Outline.getPoints().addAll(
                chamber1Left, chamber1Top,
                chamber1Right, chamber1Top,
                chamber1Right, chamber1Bottom,
                chamber1Left, chamber1Bottom);
        chamber1Outline.setStroke(Color.DARKSLATEGREY);
chamber1Outline.setFill(Color.WHITE);
        setChamber2Left();
        setChamber2Right();
        setChamber2Top();
        setChamber2Bottom();
        chamber2Outline.getPoints().clear();
        chamber2Outline.getPoints().addAll(
                chamber2Left, chamber2Top,
                chamber2Right, chamber2Top,
                chamber2Right, chamber2Bottom,
                chamber2Left, chamber2Bottom);
        setPieceCenterX(); // update pieceCenterX first
        cardNumberText.setX(pieceCenterX - pieceWidth * .20);
        cardNumberText.setY(pieceY + pieceWidth * .15);
        // The label grows with the piece: a width of 120 gives a 20-point font.
        cardNumberText.setFont(new Font("Times New Roman", pieceWidth / 6));
        cardNumberText.setStroke(Color.DARKSLATEGREY);
        cardNumberText.setText("Trash");
    }

    // draws both chambers and the Goal label
    public void drawGoalBin() {
        setChamber1Left();
        setChamber1Right();
        setChamber1Top();
        setChamber1Bottom();
        chamber1Outline.getPoints().clear();
        chamber1Outline.getPoints().addAll(
                chamber1Left, chamber1Top,
                chamber1Right, chamber1Top,
                chamber1Right, chamber1Bottom,
                chamber1Left, chamber1Bottom);
        chamber1Outline.setStroke(Color.DARKSLATEGREY);
chamber1Outline.setFill(Color.WHITE);

        setChamber2Left();
        setChamber2Right();
        setChamber2Top();
        setChamber2Bottom();
        chamber2Outline.getPoints().clear();
        chamber2Outline.getPoints().addAll(
                chamber2Left, chamber2Top,
                chamber2Right, chamber2Top,
                chamber2Right, chamber2Bottom,
                chamber2Left, chamber2Bottom);

        setPieceCenterX(); // update pieceCenterX first
        cardNumberText.setX(pieceCenterX - pieceWidth * .20);
        cardNumberText.setY(pieceY + pieceWidth * .15);
        cardNumberText.setFont(new Font("Times New Roman", pieceWidth / 6));
        cardNumberText.setStroke(Color.DARKSLATEGREY);
        cardNumberText.setText("Goal");
        // small text at the bottom left of chamber 1
        otherText.setX(pieceX + 2); // keep text 2px right of pieceX
        otherText.setY(chamber1Bottom - 2); // keep text 2px up from chamber 1's bottom edge
        otherText.setFont(new Font("Times New Roman", 12));
        otherText.setStroke(Color.DARKSLATEGREY);
    }

    public void drawScoreBin() {
        setChamber1Left();
        setChamber1Right();
        setChamber1Top();
        setChamber1Bottom();
        chamber1Outline.getPoints().clear();
        chamber1Outline.getPoints().addAll(
                chamber1Left, chamber1Top,
                chamber1Right, chamber1Top,
                chamber1Right, chamber1Bottom,
                chamber1Left, chamber1Bottom);
        chamber1Outline.setStroke(Color.DARKSLATEGREY);
chamber1Outline.setFill(Color.WHITE);

        setChamber2Left();
        setChamber2Right();
        setChamber2Top();
        setChamber2Bottom();
        chamber2Outline.getPoints().clear();
        chamber2Outline.getPoints().addAll(
                chamber2Left, chamber2Top,
                chamber2Right, chamber2Top,
                chamber2Right, chamber2Bottom,
                chamber2Left, chamber2Bottom);
        setPieceCenterX();
        cardNumberText.setX(pieceCenterX - pieceWidth * .20);
        cardNumberText.setY(pieceY + pieceWidth * .15);
        cardNumberText.setFont(new Font("Times New Roman", pieceWidth / 6));
        cardNumberText.setStroke(Color.DARKSLATEGREY);
        cardNumberText.setText("Score");

        // position the score count by its size
        setPieceCenterY();
        // The score text must parse as an int, or parseInt throws NumberFormatException. Wider
        // numbers start further left: below 10, 10 to 19, 20 to 99, then 100 and up. Negative
        // values take the first branch.
        if (Integer.parseInt(otherText.getText()) < 10) {
            otherText.setX(pieceX + pieceWidth / 2.75);
        } else if (Integer.parseInt(otherText.getText()) < 20) {
            otherText.setX(pieceX + pieceWidth / 4.5);
        } else if (Integer.parseInt(otherText.getText()) < 100) {
            otherText.setX(pieceX + pieceWidth / 4);
        } else if (Integer.parseInt(otherText.getText()) >= 100) { // also accounts for 3+-digit scores
            otherText.setX(pieceX + pieceWidth / 7);
        }
        // The baseline depends only on pieceWidth, not pieceY: a width of 140 gives 126.
        otherText.setY(pieceWidth / 1.4 + 26);
        // The font is half the piece width, so a width of 140 gives 70-point digits.
        otherText.setFont(new Font("Times New Roman", pieceWidth / 2));
        otherText.setStroke(Color.DARKSLATEGREY);
    }

   private Text letter;
   private Ellipse body;
   private Polyline mouth;

    private Text otherText;
    private Text thirdText;
    private Text fourthText;
    private Text fifthText;
    private Text sixthText;

    public void drawFileIcon() {
        setChamber1Left();
        setChamber1Right();
        setChamber1Top();
        setChamber1Bottom();
        chamber1Outline.getPoints().clear();
        chamber1Outline.getPoints().addAll(
                chamber1Left, chamber1Top,
                chamber1Right, chamber1Top,
                chamber1Right, chamber1Bottom,
                chamber1Left, chamber1Bottom);
        // No fill is set here, so chamber 1 keeps whatever fill it already had. The bin methods
        // set it to white.
        chamber1Outline.setStroke(Color.DARKSLATEGREY);


        setChamber2Left();
        setChamber2Right();
        setChamber2Top();
        setChamber2Bottom();
        chamber2Outline.getPoints().clear();
        chamber2Outline.getPoints().addAll(
                chamber2Left, chamber2Top,
                chamber2Right, chamber2Top,
                chamber2Right, chamber2Bottom,
                chamber2Left, chamber2Bottom);


        setPieceCenterX();
        // The label is centered on pieceCenterX using its own measured width, so setPieceCenterX
        // must run first.
        cardNumberText.setX(pieceCenterX - cardNumberText.getLayoutBounds().getWidth() / 2);
        cardNumberText.setY(pieceY + pieceWidth * .14);
        cardNumberText.setFont(new Font("Century Gothic", pieceWidth / 7));
        // if active game and not solved, draw text in white; otherwise use Dark Slate Grey
        if (thirdText.getText().equals("Activ. Game") && ! sixthText.getText().equals("Solved!")) {
            cardNumberText.setStroke(Color.WHITE);
            otherText.setStroke(Color.WHITE);
            thirdText.setStroke(Color.WHITE);
            fourthText.setStroke(Color.WHITE);
            fifthText.setStroke(Color.WHITE);
            sixthText.setStroke(Color.WHITE);

        } else {
            cardNumberText.setStroke(Color.DARKSLATEGREY);
            otherText.setStroke(Color.DARKSLATEGREY);
            thirdText.setStroke(Color.DARKSLATEGREY);
            fourthText.setStroke(Color.DARKSLATEGREY);
            fifthText.setStroke(Color.DARKSLATEGREY);
            sixthText.setStroke(Color.DARKSLATEGREY);

        }

//        text position
        otherText.setX(pieceCenterX - otherText.getLayoutBounds().getWidth() / 2);
        otherText.setY(pieceY + pieceWidth * .47);
        otherText.setFont(new Font("Century Gothic", pieceWidth / 8));
        thirdText.setX(pieceCenterX - thirdText.getLayoutBounds().getWidth() / 2);
        thirdText.setY(pieceY + pieceWidth * .59);
        thirdText.setFont(new Font("Century Gothic", pieceWidth / 8));
        fourthText.setX(pieceCenterX - fourthText.getLayoutBounds().getWidth() / 2);
        fourthText.setY(pieceY + pieceWidth * .71);
        fourthText.setFont(new Font("Century Gothic", pieceWidth / 8));
        fifthText.setX(pieceCenterX - fifthText.getLayoutBounds().getWidth() / 2);
        fifthText.setY(pieceY + pieceWidth * .83);
        fifthText.setFont(new Font("Century Gothic", pieceWidth / 8));
        sixthText.setX(pieceCenterX - sixthText.getLayoutBounds().getWidth() / 2);
        sixthText.setY(pieceY + pieceWidth * .95);
        sixthText.setFont(new Font("Century Gothic", pieceWidth / 8));
        setPieceCenterY();



    }
    public static void main(String[] args) {}
}
