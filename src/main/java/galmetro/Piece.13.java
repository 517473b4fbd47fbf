package galmetro;
import javafx.scene.effect.Bloom;
import javafx.scene.paint.Color;
import javafx.scene.paint.CycleMethod;
import javafx.scene.paint.LinearGradient;
import javafx.scene.shape.Ellipse;
import javafx.scene.shape.Polygon;
import javafx.scene.shape.Polyline;
import javafx.scene.text.Font;
import javafx.scene.text.FontWeight;
import javafx.scene.text.Text;

/**
 * A single piece of the game. Holds data such as dimensions, number of clubs
 * and activation status for the piece, and draws it.
 */
public class Piece {

    // player data variables
    private int numClubs; // number of clubs in piece
    private boolean activated; // when set, both chamber outlines get the gradient stroke and bloom
    private boolean club0Activated;
    private boolean club1Activated;


    //admin data variables

    private boolean letterMode = false;


    // gradient effect variables
    private final Bloom bloom = new Bloom();

    // double chamber variables
    private double pieceWidth;
    private double standardStrokeWidth = 2; // for eyes
    private Polygon chamber1Outline;
    private Polygon chamber1BackgroundTopSide;
    private Polygon chamber1BackgroundRightSide;
    private Polygon chamber1BackgroundBottomSide;
    private Polygon chamber1BackgroundLeftSide;
    private Polygon chamber1BackgroundBackSide;
    private Color pieceFill1 = pieceFill1Original;
    private Color pieceFill2 = pieceFill2Original;
    /**
     * The right side is 0.1 lighter per channel than LIGHTGREY (about 0.827 up to 0.927). Color's
     * constructor rejects components above 1, so the offset must keep every channel at or below 1.
     */
    private Color topSideFill = new Color(Color.LIGHTGREY.getRed(), Color.LIGHTGREY.getGreen(), Color.LIGHTGREY.getBlue(), backgroundFillTransparency);
    private Color rightSideFill = new Color(Color.LIGHTGREY.getRed() + .1, Color.LIGHTGREY.getGreen() + .1, Color.LIGHTGREY.getBlue() + .1, backgroundFillTransparency);
    private Color otherSideFill = new Color(Color.WHITE.getRed(), Color.WHITE.getGreen(), Color.WHITE.getBlue(), backgroundFillTransparency);
    private Color backgroundLineColor = new Color(Color.DARKGREY.getRed(), Color.DARKGREY.getGreen(), Color.DARKGREY.getBlue(), 1.00);
    private Color chambergonEyeFill = new Color(1,1,1,0.95);
    private Color lineColor3 = new Color(Color.DARKSLATEGREY.getRed(), Color.DARKSLATEGREY.getGreen(), Color.DARKSLATEGREY.getBlue(), 0.95);
    /**
     * Proportional coordinates, so the gradient runs left to right across whichever node's bounds
     * it is applied to.
     */
    private LinearGradient gradientLine = new LinearGradient(0, 0, 1, 0, true, CycleMethod.NO_CYCLE, stopsLines);

    // piece dimension variables
    private double chamber1CenterX,
            chamber1Left,
            chamber1Right,
            chamber1Top,
            chamber1Bottom,
            chamber1BackgroundLeft,
            chamber1BackgroundRight,
            chamber1BackgroundTopLeft,
            chamber1BackgroundTopRight,
            chamber1BackgroundTop,
            chamber1BackgroundBottom;
    private Polygon chamber2Outline;
    private Polygon chamber2BackgroundTopSide;
    private Polygon chamber2BackgroundRightSide;
    private Polygon chamber2BackgroundBottomSide;
    private Polygon chamber2BackgroundLeftSide;
    private Polygon chamber2BackgroundBackSide;
    private double chamber2Left,
            chamber2Right,
            chamber2Top,
            chamber2Bottom,
            chamber2BackgroundRight,
            chamber2BackgroundLeft,
            chamber2BackgroundBottomLeft,
            chamber2BackgroundBottomRight,
            chamber2BackgroundTop,
            chamber2BackgroundBottom;
    private Ellipse rightEye;
    private Ellipse leftEye;
    private Ellipse rightPupil;
    private Ellipse leftPupil;
    private Polyline leftEyebrow;
    private Polyline rightEyebrow;

    // chambergon letter variables
    private final Text club0;

    private final Text club1;

    /**
     * Rebuilds every shape from the current width, club count and activation flags, so it can be
     * called again after any of them change. The chamber1 bounds are set first because the
     * chamber1 outline and background polygons read them, and chamber2's top corners reuse
     * chamber1Left and chamber1Right.
     */
    public void drawPyramid() {

        setChamber1Left();
        setChamber1Right();
        setChamber1Top();
        setChamber1Bottom();
        setChamber1CenterX();
        setBackgroundVariables();
        setChamber1Background();

        // draws the chamber1 outline
        chamber1Outline.getPoints().clear();
        // Each points list is cleared before refilling because the same Polygon is reused on every
        // redraw; without the clear, the new coordinates would be appended to the old ones.
        chamber1Outline.getPoints().addAll(
                chamber1CenterX, chamber1Top,
                chamber1Right, chamber1Bottom,
                chamber1Left, chamber1Bottom
        );
        chamber1Outline.setFill(pieceFill1);

        // Chamber2's stroke is styled here, before its points are rebuilt further down; the style
        // does not depend on the points. The one bloom instance is shared by every glowing node.
        if (activated) {

            chamber1Outline.setStroke(gradientLine);
            chamber1Outline.setEffect(bloom);

            chamber2Outline.setStroke(gradientLine);
            chamber2Outline.setEffect(bloom);

        } else {

            chamber1Outline.setStroke(Color.DARKSLATEGREY);
            // The effect is cleared so that deactivating a piece removes the bloom left by an
            // earlier activated draw.
            chamber1Outline.setEffect(null);

            chamber2Outline.setStroke(Color.DARKSLATEGREY);
            chamber2Outline.setEffect(null);

        }

        // Club styling runs whatever numClubs is; only the text and position below depend on the
        // count.
        if (club0Activated) {

            club0.setFill(gradientLine);
            club0.setStroke(gradientLine);
            club0.setEffect(bloom);

        } else {

            club0.setFill(Color.DARKSLATEGREY);
            club0.setStroke(Color.DARKSLATEGREY);
            club0.setEffect(null);

        }

        if (club1Activated) {

            club1.setFill(gradientLine);
            club1.setStroke(gradientLine);
            club1.setEffect(bloom);

        } else {

            club1.setFill(Color.DARKSLATEGREY);
            club1.setStroke(Color.DARKSLATEGREY);
            club1.setEffect(null);

        }

        chamber1BackgroundTopSide.getPoints().clear();
        chamber1BackgroundTopSide.getPoints().addAll( // above
                (chamber1Right + chamber1Left) / 2, chamber1BackgroundTop,
                (chamber1Right + chamber1Left) / 2, chamber1BackgroundTop
        );
        chamber1BackgroundTopSide.setFill(topSideFill);
        chamber1BackgroundTopSide.setStroke(backgroundLineColor);

        chamber1BackgroundRightSide.getPoints().clear();
        chamber1BackgroundRightSide.getPoints().addAll( // to right
                (chamber1Right + chamber1Left) / 2, chamber1Top,
                chamber1Right, chamber1Bottom,
                chamber1BackgroundRight, chamber1BackgroundBottom,
                chamber1BackgroundTopRight, chamber1BackgroundTop
        );
        chamber1BackgroundRightSide.setFill(rightSideFill);
        chamber1BackgroundRightSide.setStroke(backgroundLineColor);

        chamber1BackgroundBottomSide.getPoints().clear();
        chamber1BackgroundBottomSide.getPoints().addAll( // to bottom
                chamber1Right, chamber1Bottom,
                chamber1Left, chamber1Bottom,
                chamber1BackgroundLeft, chamber1BackgroundBottom,
                chamber1BackgroundRight, chamber1BackgroundBottom
        );
        chamber1BackgroundBottomSide.setFill(otherSideFill);
        chamber1BackgroundBottomSide.setStroke(backgroundLineColor);

        chamber1BackgroundLeftSide.getPoints().clear();
        chamber1BackgroundLeftSide.getPoints().addAll( // to left
                chamber1Left, chamber1Bottom,
                chamber1CenterX, chamber1Top,
                chamber1BackgroundTopLeft, chamber1BackgroundTop,
                chamber1BackgroundLeft, chamber1BackgroundBottom
        );
        chamber1BackgroundLeftSide.setFill(otherSideFill);
        chamber1BackgroundLeftSide.setStroke(backgroundLineColor);

        chamber1BackgroundBackSide.getPoints().clear();
        chamber1BackgroundBackSide.getPoints().addAll(
                chamber1BackgroundTopRight, chamber1BackgroundTop,
                chamber1BackgroundRight, chamber1BackgroundBottom,
                chamber1BackgroundLeft, chamber1BackgroundBottom,
                chamber1BackgroundTopLeft, chamber1BackgroundTop,
                chamber1CenterX, chamber1Top
        );
        chamber1BackgroundBackSide.setFill(otherSideFill);
        chamber1BackgroundBackSide.setStroke(backgroundLineColor);




        // chamber2 dimensions and background variables
        setChamber2Left();
        setChamber2Right();
        setChamber2Top();
        setChamber2Bottom();
        setChamber2Background();

        // draws the chamber2 outline
        chamber2Outline.getPoints().clear();
        // The top corners reuse chamber1's base x values, so chamber2's top edge is exactly as
        // wide as chamber1's base.
        chamber2Outline.getPoints().addAll(
                chamber1Left, chamber2Top,
                chamber1Right, chamber2Top,
                chamber2Right, chamber2Bottom,
                chamber2Left, chamber2Bottom
        );
        chamber2Outline.setFill(pieceFill2);

        // With numClubs 0 neither Text is touched, and with 1 only club0 is. An untouched club
        // keeps the text and position from an earlier draw.
        if (numClubs > 0) {
            // places the clubs at the bottom corners of chamber2
            club0.setFont(Font.font("Times New Roman", FontWeight.BOLD, pieceWidth / .8));
            club0.setText("!");
            club0.setX(chamber2Left - pieceWidth / 3.75);
            club0.setY(chamber2Bottom - pieceWidth / 35);
            if (numClubs == 2) {
                club1.setFont(Font.font("Times New Roman", FontWeight.BOLD, pieceWidth / .8));
                club1.setText("!");
                // The right club is offset by width / 6.7 (11.94 at width 80), not by the left
                // club's width / 3.75, so the two are not mirror images.
                club1.setX(chamber2Right - pieceWidth / 6.7);
                club1.setY(chamber2Bottom - pieceWidth / 35);
            }
        }


        // chamber2 background sides
        chamber2BackgroundTopSide.getPoints().clear();
        chamber2BackgroundTopSide.getPoints().addAll( // above
                chamber1Left, chamber2Top,
                chamber1Right, chamber2Top,
                chamber2BackgroundRight, chamber2BackgroundTop,
                chamber2BackgroundLeft, chamber2BackgroundTop
        );
        chamber2BackgroundTopSide.setFill(topSideFill);
        chamber2BackgroundTopSide.setStroke(backgroundLineColor);

        chamber2BackgroundRightSide.getPoints().clear();
        chamber2BackgroundRightSide.getPoints().addAll( // to right
                chamber1Right, chamber2Top,
                chamber2Right, chamber2Bottom,
                chamber2BackgroundBottomRight, chamber2BackgroundBottom,
                chamber2BackgroundRight, chamber2BackgroundTop
        );
        chamber2BackgroundRightSide.setFill(rightSideFill);
        chamber2BackgroundRightSide.setStroke(backgroundLineColor);

        // to bottom
        chamber2BackgroundBottomSide.getPoints().clear();
        chamber2BackgroundBottomSide.getPoints().addAll(
                chamber2Right, chamber2Bottom,
                chamber2Left, chamber2Bottom,
                chamber2BackgroundBottomLeft, chamber2BackgroundBottom,
                chamber2BackgroundBottomRight, chamber2BackgroundBottom
        );
        chamber2BackgroundBottomSide.setFill(otherSideFill);
        chamber2BackgroundBottomSide.setStroke(backgroundLineColor);

        chamber2BackgroundLeftSide.getPoints().clear();
        chamber2BackgroundLeftSide.getPoints().addAll( // to left
                chamber2Left, chamber2Bottom,
                chamber1Left, chamber2Top,
                chamber2BackgroundLeft, chamber2BackgroundTop,
                chamber2BackgroundBottomLeft, chamber2BackgroundBottom
        );
        chamber2BackgroundLeftSide.setFill(otherSideFill);
        chamber2BackgroundLeftSide.setStroke(backgroundLineColor);

        chamber2BackgroundBackSide.getPoints().clear();
        chamber2BackgroundBackSide.getPoints().addAll(
                chamber2BackgroundLeft, chamber2BackgroundTop,
                chamber2BackgroundRight, chamber2BackgroundTop,
                chamber2BackgroundBottomRight, chamber2BackgroundBottom,
                chamber2BackgroundBottomLeft, chamber2BackgroundBottom
        );
        chamber2BackgroundBackSide.setFill(otherSideFill);
        chamber2BackgroundBackSide.setStroke(backgroundLineColor);

        // eyes and eyebrows, unless in letter mode
        if (letterMode == false) {

            // draw and update eyes of chamber2Outline piece
            leftEye.setRadiusX(pieceWidth / 7);
            leftEye.setRadiusY(pieceWidth / 7);
            leftEye.setCenterX(chamber1Left + leftEye.getRadiusX() / 2.75);
            leftEye.setCenterY(chamber2Top - leftEye.getRadiusY());
            leftEye.setStroke(lineColor3);
            leftEye.setStrokeWidth(standardStrokeWidth);
            leftEye.setFill(chambergonEyeFill);

            // The right eye is slightly larger, at width / 6.5 (about 10.77 at width 70).
            rightEye.setRadiusX(pieceWidth / 6.5);
            rightEye.setRadiusY(pieceWidth / 6.5);
            rightEye.setCenterX(chamber1Right - leftEye.getRadiusX() / 2.75);
            rightEye.setCenterY(chamber2Top - rightEye.getRadiusY());
            rightEye.setStroke(lineColor3);
            rightEye.setStrokeWidth(standardStrokeWidth);
            rightEye.setFill(chambergonEyeFill);

            // The left pupil is shifted right by a quarter radius and the right pupil left by
            // radius / 3.5, which turns both towards the centre of the piece.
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

            // The eyebrow shape depends on the club count. Any other count leaves the previous
            // eyebrow points in place.
            if (numClubs == 1) {

                leftEyebrow.getPoints().clear();
                leftEyebrow.getPoints().addAll(
                        leftEye.getCenterX() - leftEye.getRadiusX() * .5, leftEye.getCenterY() - leftEye.getRadiusY() * 1.25,
                        leftEye.getCenterX() + leftEye.getRadiusX() * .75, leftEye.getCenterY() - leftEye.getRadiusY() * .75
                );

                rightEyebrow.getPoints().clear();
                rightEyebrow.getPoints().addAll(
                        rightEye.getCenterX() + leftEye.getRadiusX() * .5, rightEye.getCenterY() - leftEye.getRadiusY() * 1.25,
                        rightEye.getCenterX() - leftEye.getRadiusX() * .75, rightEye.getCenterY() - leftEye.getRadiusY() * .75
                );

            } else if (numClubs == 2) {

                leftEyebrow.getPoints().clear();
                // With two clubs the inner end is lower (0.25 radius above centre instead of
                // 0.75), which gives a steeper slope than with one club.
                leftEyebrow.getPoints().addAll(
                        leftEye.getCenterX() - leftEye.getRadiusX() * .2, leftEye.getCenterY() - leftEye.getRadiusY() * 1.1,
                        leftEye.getCenterX() + leftEye.getRadiusX() * .75, leftEye.getCenterY() - leftEye.getRadiusY() * .25
                );

                rightEyebrow.getPoints().clear();
                rightEyebrow.getPoints().addAll(
                        rightEye.getCenterX() + leftEye.getRadiusX() * .2, rightEye.getCenterY() - leftEye.getRadiusY() * 1.1,
                        rightEye.getCenterX() - leftEye.getRadiusX() * .75, rightEye.getCenterY() - leftEye.getRadiusY() * .25
                );

            }
        }

        // This runs even in letter mode, using the left eye radius from the last eyes-mode draw.
        // At width 70 the radius is 10 and the stroke width is about 7.41.
        leftEyebrow.setStrokeWidth(leftEye.getRadiusX()/1.35);
        rightEyebrow.setStrokeWidth(leftEye.getRadiusX()/1.35);
    }

}
