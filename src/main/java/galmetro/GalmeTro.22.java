package galmetro;

import javafx.application.Application;

/**
 * The alignment methods here move a piece that sits inside another piece so that it fits a chamber
 * of that outer piece.
 */
public class GalmeTro extends Application {
    
    /**
     * Trace output is printed only while this is true.
     */
    private boolean debug = false;
    
    /**
     * These offsets are fields rather than locals. They are reset at the start of each
     * alignSpecial call.
     */
    private double xDiff;
    private double yDiff;

    /**
     * Pieces are addressed by their index in this array. The value -1 is used as "no piece".
     */
    private Piece[] pieces; // Used in alignSpecial()

    private double padding1;
    
    /**
     * outerPieceChamber selects the outer chamber: 1 means chamber 1, and any other value takes
     * the chamber-2 branches where a type distinguishes them.
     */
    private void alignSpecial(int outerPiece, int outerPieceChamber, int innerPiece) {
        if (debug) {
            System.out.println("alignSpecial: Begin. outerPiece =  " + outerPiece + "; outerPieceChamber = "
                    + outerPieceChamber + "; innerPiece = " + innerPiece);
            if (outerPiece != -1) {
                System.out.println("alignSpecial: outerPiece is a " + pieces[outerPiece].getType()
                        + "; deleted = " + pieces[outerPiece].getDeleted());
            }
            if (innerPiece != -1) {
                System.out.println("alignSpecial: innerPiece is a " + pieces[innerPiece].getType()
                        + "; deleted = " + pieces[innerPiece].getDeleted());
            }
        }

        // The padding is one hundredth of the outer piece's width, so a width of 200 leaves a gap
        // of 2 between the inner piece and the chamber edge it is aligned to. It is recomputed on
        // every call because padding1 is a field shared with earlier calls.
        padding1 = pieces[outerPiece].getPieceWidth() / 100;
        // Both offsets start at zero because many branches below set only one axis. The other axis
        // then stays put. Outer type 1 sets neither, so the later move is by (0, 0) and only the
        // lens positioning takes effect.
        xDiff = 0;
        yDiff = 0;

        int outerPieceType = pieces[outerPiece].getType();
        int innerPieceType = pieces[innerPiece].getType();

        // The offset depends on the outer piece's type and chamber and on
        // the inner piece's type and number of clubs.
        switch (outerPieceType) {
            case 1:
                alignSquareLensCircularLens(outerPiece, innerPiece);
                break;
            case 3:
                if (outerPieceChamber == 1) {
                    // The inner top edge lands padding1 below the chamber top. With a chamber top
                    // of 50, an inner top of 80 and padding1 of 2, yDiff = 50 - 78 = -28, giving a
                    // new top of 52.
                    yDiff = pieces[outerPiece].getChamber1Top() -
                            (pieces[innerPiece].getPieceAreaTopLeftY() - padding1);
                    if (innerPieceType == 3) {
                        if (pieces[innerPiece].getNumClubs() == 0) {
                            // Inner type 3 with no clubs is left-aligned, so its left edge ends
                            // padding1 to the right of the chamber's left edge. Club counts other
                            // than 0, 1 or 2 match no branch and leave xDiff at zero.
                            xDiff = pieces[outerPiece].getChamber1Left() -
                                (pieces[innerPiece].getPieceAreaTopLeftX() - padding1);
                        }
                        else if (pieces[innerPiece].getNumClubs() == 1) {
                            // Subtracting a width fraction from the target shifts the inner piece
                            // left of true center by that fraction. For a width of 150, this
                            // places its center 10 left of the chamber center. Branches that
                            // subtract a negative fraction shift it right instead.
                            xDiff = pieces[outerPiece].getChamber1CenterX() -
                                    (pieces[innerPiece].getPieceAreaCenterX() + pieces[innerPiece].getPieceAreaWidth() / 15);
                        }
                        else if (pieces[innerPiece].getNumClubs() == 2) {
                            xDiff = pieces[outerPiece].getChamber1CenterX() -
                                    pieces[innerPiece].getPieceAreaCenterX();
                        }
                    }
                    else if (innerPieceType == 5 && pieces[innerPiece].getNumClubs() == 1) {
                        xDiff = pieces[outerPiece].getChamber1CenterX() -
                                (pieces[innerPiece].getPieceAreaCenterX() + pieces[innerPiece].getPieceAreaWidth() / 30);
                    }
                    else if (innerPieceType == 4) {
                        // For inner type 4, its chamber-1 top rather than its outer top is aligned
                        // with the outer chamber top. This overrides the yDiff set at the start of
                        // this chamber.
                        yDiff = pieces[outerPiece].getChamber1Top() - (pieces[innerPiece].getChamber1Top() - padding1);
                        if (pieces[innerPiece].getNumClubs() == 1) {
                            xDiff = pieces[outerPiece].getChamber1CenterX() -
                                    (pieces[innerPiece].getPieceAreaCenterX() + pieces[innerPiece].getPieceAreaWidth() / 30);
                        }
                        else {
                            xDiff = pieces[outerPiece].getChamber1CenterX() -
                                    pieces[innerPiece].getPieceAreaCenterX();
                        }
                    }
                    else if (innerPieceType == 23) {
                        yDiff = pieces[outerPiece].getChamber1Top() - (pieces[innerPiece].getChamber1Top() - padding1);
                        if (pieces[innerPiece].getNumClubs() == 1) {
                            xDiff = pieces[outerPiece].getChamber1CenterX() -
                            (pieces[innerPiece].getPieceAreaCenterX() - pieces[innerPiece].getPieceAreaWidth() / 25);
                        }
                        else {
                            xDiff = pieces[outerPiece].getChamber1CenterX() -
                                    pieces[innerPiece].getPieceAreaCenterX();
                        }
                    }
                    else if (innerPieceType == 4) {
                        xDiff = pieces[outerPiece].getChamber1CenterX() -
                                pieces[innerPiece].getPieceAreaCenterX();
                        yDiff = pieces[outerPiece].getChamber1Top() - (pieces[innerPiece].getChamber1Top() - padding1);
                    }
                    else {
                        xDiff = pieces[outerPiece].getChamber1CenterX() -
                                pieces[innerPiece].getPieceAreaCenterX();
                    }
                }
                else { // Chamber 2 is current
                    // For outer type 3, chamber 2, most inner pieces are bottom-aligned padding1
                    // above the chamber bottom, with per-type horizontal nudges.
                    if (pieces[innerPiece].getNumClubs() < 2 && innerPieceType == 3) {
                        // A count below 2 covers both zero and one club. The inner bottom-right
                        // corner is placed padding1 inside the chamber's bottom-right corner.
                        xDiff = pieces[outerPiece].getChamber2Right() -
                                (pieces[innerPiece].getPieceAreaBottomRightX() + padding1);
                        yDiff = pieces[outerPiece].getChamber2Bottom() -
                                (pieces[innerPiece].getPieceAreaBottomLeftY() + padding1);
                    }
                    else if (pieces[innerPiece].getNumClubs() == 1 && innerPieceType == 4) {
                        xDiff = pieces[outerPiece].getChamber2CenterX() -
                                (pieces[innerPiece].getPieceAreaCenterX() - pieces[innerPiece].getPieceAreaWidth() / 5);
                        yDiff = pieces[outerPiece].getChamber2Bottom() -
                                (pieces[innerPiece].getPieceAreaBottomLeftY() + padding1);
                    }
                    else if (pieces[innerPiece].getNumClubs() == 1 && innerPieceType == 5) {
                        xDiff = pieces[outerPiece].getChamber2CenterX() -
                                (pieces[innerPiece].getPieceAreaCenterX() - pieces[innerPiece].getPieceAreaWidth() / 12);
                        yDiff = pieces[outerPiece].getChamber2Bottom() -
                                (pieces[innerPiece].getPieceAreaBottomLeftY() + padding1);
                    }
                    else if (pieces[innerPiece].getNumClubs() == 1 && innerPieceType == 6) {
                        xDiff = pieces[outerPiece].getChamber2CenterX() -
                                (pieces[innerPiece].getPieceAreaCenterX() + pieces[innerPiece].getPieceAreaWidth() / 50);
                        yDiff = pieces[outerPiece].getChamber2Bottom() -
                                (pieces[innerPiece].getPieceAreaBottomLeftY() + padding1);
                    }
                    else if (innerPieceType == 23) {
                        yDiff = pieces[outerPiece].getChamber2Bottom() -
                                (pieces[innerPiece].getPieceAreaBottomLeftY() + padding1);
                        if (pieces[innerPiece].getNumClubs() == 1) {
                            xDiff = pieces[outerPiece].getChamber2CenterX() -
                            (pieces[innerPiece].getPieceAreaCenterX() + pieces[innerPiece].getPieceAreaWidth() / 50);
                        }
                        else {
                            xDiff = pieces[outerPiece].getChamber2CenterX() -
                                    pieces[innerPiece].getPieceAreaCenterX();
                        }
                    }
                    else {
                        padding1 = pieces[outerPiece].getPieceWidth() / 100;
                        xDiff = pieces[outerPiece].getChamber2CenterX() -
                                pieces[innerPiece].getPieceAreaCenterX();
                        yDiff = pieces[outerPiece].getChamber2Bottom() - padding1 -
                                pieces[innerPiece].getPieceAreaBottomRightY();
                    }
                }
                break;
            case 4:
                if (outerPieceChamber == 1) { // Chamber 1 is current
                    // For outer type 4, most cases bottom-align the inner piece in chamber 1.
                    if (pieces[innerPiece].getNumClubs() < 2 && innerPieceType == 3) {
                        xDiff = pieces[outerPiece].getChamber1Right() -
                                (pieces[innerPiece].getPieceAreaBottomRightX() + padding1);
                        yDiff = pieces[outerPiece].getChamber1Bottom() -
                                (pieces[innerPiece].getPieceAreaBottomLeftY() + padding1);
                    }
                    else if (innerPieceType == 23) {
                        yDiff = pieces[outerPiece].getChamber1Bottom() -
                                (pieces[innerPiece].getPieceAreaBottomLeftY() + padding1);
                        if (pieces[innerPiece].getNumClubs() == 1) {
                            xDiff = pieces[outerPiece].getChamber1CenterX() -
                                    (pieces[innerPiece].getPieceAreaCenterX() + pieces[innerPiece].getPieceAreaWidth() / 50);
                        }
                        else {
                            xDiff = pieces[outerPiece].getChamber1CenterX() -
                                    pieces[innerPiece].getPieceAreaCenterX();
                        }
                    }
                    else {
                        xDiff = pieces[outerPiece].getPieceCenterX() -
                                pieces[innerPiece].getPieceAreaCenterX();
                        // The padding is applied on both sides here, so the inner bottom ends 2 *
                        // padding1 above the chamber bottom. With padding1 of 2, that is 4 units.
                        yDiff = pieces[outerPiece].getChamber1Bottom() - padding1 -
                                (pieces[innerPiece].getPieceAreaBottomLeftY() + padding1);
                    }
                } // Chamber 2 is current
                else {
                    if (pieces[innerPiece].getNumClubs() < 2 && innerPieceType == 3) {
                        xDiff = pieces[outerPiece].getChamber2Right() -
                                (pieces[innerPiece].getPieceAreaBottomRightX() + padding1);
                        yDiff = pieces[outerPiece].getChamber2Bottom() -
                                (pieces[innerPiece].getPieceAreaBottomLeftY() + padding1);
                    }
                    else if (pieces[innerPiece].getNumClubs() == 1 && innerPieceType == 5) {
                        xDiff = pieces[outerPiece].getPieceCenterX() -
                                (pieces[innerPiece].getPieceAreaCenterX() - pieces[innerPiece].getPieceAreaWidth() / 12);
                        yDiff = pieces[outerPiece].getChamber2Bottom() -
                                (pieces[innerPiece].getPieceAreaBottomLeftY() + padding1);
                    }
                    else if (innerPieceType == 23) {
                        yDiff = pieces[outerPiece].getChamber2Bottom() -
                                (pieces[innerPiece].getPieceAreaBottomLeftY() + padding1);
                        if (pieces[innerPiece].getNumClubs() == 1) {
                            xDiff = pieces[outerPiece].getChamber1CenterX() -
                            (pieces[innerPiece].getPieceAreaCenterX() + pieces[innerPiece].getPieceAreaWidth() / 50);
                        }
                        else {
                            xDiff = pieces[outerPiece].getChamber1CenterX() -
                                    pieces[innerPiece].getPieceAreaCenterX();
                        }
                    }
                    else {
                        xDiff = pieces[outerPiece].getPieceCenterX() -
                                pieces[innerPiece].getPieceAreaCenterX();
                        yDiff = pieces[outerPiece].getChamber2Bottom() - padding1 -
                                (pieces[innerPiece].getPieceAreaBottomLeftY() + padding1);
                    }
                }
                break;
            case 5:
                // Both branches give the same padding, so the width threshold has no effect on the
                // result.
                if (pieces[outerPiece].getPieceWidth() < 50) {
                    padding1 = pieces[outerPiece].getPieceWidth() / 100 ;
                }
                else {
                    padding1 = pieces[outerPiece].getPieceWidth() / 100;
                }
                if (innerPieceType == 3 && pieces[innerPiece].getNumClubs() < 2) {
                    // The inner piece's own chamber-2 right edge, not its outer edge, is placed
                    // padding1 inside the outer chamber-1 right edge.
                    xDiff = pieces[outerPiece].getChamber1Right() -
                            (pieces[innerPiece].getChamber2Right() + padding1);
                }
                else if (innerPieceType == 4 && pieces[innerPiece].getNumClubs() == 1) {
                    xDiff = pieces[outerPiece].getChamber1Right() -
                            (pieces[innerPiece].getChamber2Right() + padding1);
                }
                else if (innerPieceType == 23 && pieces[innerPiece].getNumClubs() == 1) {
                    xDiff = pieces[outerPiece].getPieceCenterX() -
                            (pieces[innerPiece].getPieceAreaCenterX() + pieces[innerPiece].getPieceAreaWidth() / 40);
                }
                else {
                    xDiff = pieces[outerPiece].getPieceCenterX() -
                            pieces[innerPiece].getPieceAreaCenterX();
                }
                // For outer type 5, the chamber argument is never read, and every inner piece gets
                // its bottom edge padding1 above chamber 1's bottom, whichever branch set xDiff.
                yDiff = pieces[outerPiece].getChamber1Bottom() - (pieces[innerPiece].getPieceAreaBottomLeftY() + padding1);
                break;
            case 6:
                if (pieces[outerPiece].getPieceWidth() < 50) {
                    padding1 = pieces[outerPiece].getPieceWidth() / 100;
                }
                else {
                    padding1 = pieces[outerPiece].getPieceWidth() / 100;
                }
                // For outer type 6, the chamber argument is never read, and the inner piece always
                // goes into chamber 1 with its top edge padding1 below that chamber's top.
                yDiff = pieces[outerPiece].getChamber1Top() - (pieces[innerPiece].getPieceAreaTopLeftY() - padding1);
                if (innerPieceType == 1 && pieces[innerPiece].getNumClubs() == 1) {
                    xDiff = pieces[outerPiece].getChamber1CenterX() -
                    (pieces[innerPiece].getPieceAreaCenterX() + pieces[innerPiece].getPieceAreaWidth() / 60);
                }
                else if (innerPieceType == 3) {
                    if (pieces[innerPiece].getNumClubs() == 0) {
                        xDiff = pieces[outerPiece].getChamber1Left() -
                                (pieces[innerPiece].getChamber1Left() - padding1);
                    }
                    else if (pieces[innerPiece].getNumClubs() == 1) {
                        xDiff = pieces[outerPiece].getChamber1CenterX() -
                                (pieces[innerPiece].getPieceAreaCenterX() + pieces[innerPiece].getPieceAreaWidth() / 20);
                    }
                    else {
                        xDiff = pieces[outerPiece].getChamber1CenterX() -
                            pieces[innerPiece].getPieceAreaCenterX();
                    }
                }
                else {
                    xDiff = pieces[outerPiece].getChamber1CenterX() -
                        pieces[innerPiece].getPieceAreaCenterX();
                }
                // This second chain runs after the first one has already set xDiff, and it
                // overwrites it for the cases it matches. Inner type 4 also gets its own chamber-1
                // top aligned, replacing the yDiff set above. Moving this chain before the first
                // would let the general centering win.
                if (innerPieceType == 4) {
                    if (pieces[innerPiece].getNumClubs() == 1) {
                        xDiff = pieces[outerPiece].getChamber1CenterX() -
                            (pieces[innerPiece].getPieceAreaCenterX() + pieces[innerPiece].getPieceAreaWidth() / 35);
                    }
                    yDiff = pieces[outerPiece].getChamber1Top() - (pieces[innerPiece].getChamber1Top() - padding1);
                }
                else if (innerPieceType == 23 && pieces[innerPiece].getNumClubs() == 1) {
                    xDiff = pieces[outerPiece].getChamber1CenterX() -
                        (pieces[innerPiece].getPieceAreaCenterX() - pieces[innerPiece].getPieceAreaWidth() / 17);
                }
                break;
            case 23:
                // The outer piece's center is the default horizontal target for every outer type
                // 23 case. Branches that set only yDiff, such as inner type 4 in chamber 2, keep
                // this value.
                xDiff = pieces[outerPiece].getPieceCenterX() -
                        pieces[innerPiece].getPieceAreaCenterX();
                if (outerPieceChamber == 1) {
                    if (innerPieceType == 4 && pieces[innerPiece].getNumClubs() == 1) {
                        xDiff = pieces[outerPiece].getPieceCenterX() -
                            (pieces[innerPiece].getPieceAreaCenterX() - pieces[innerPiece].getPieceAreaWidth() / 5.25);
                    }
                    else if (innerPieceType == 5 && pieces[innerPiece].getNumClubs() == 1) {
                        // Only tall inner pieces get the width/8 nudge. Others are centered on the
                        // outer piece.
                        if (pieces[innerPiece].getTall()) {
                            xDiff = pieces[outerPiece].getPieceCenterX() -
                                    (pieces[innerPiece].getPieceAreaCenterX() - pieces[innerPiece].getPieceAreaWidth() / 8);
                        }
                        else {
                            xDiff = pieces[outerPiece].getPieceCenterX() -
                                    pieces[innerPiece].getPieceAreaCenterX();
                        }
                    }
                    yDiff = pieces[outerPiece].getChamber1Bottom() - (pieces[innerPiece].getPieceAreaBottomLeftY() + padding1);
                }
                else { // Chamber 2 is current.
                    // In chamber 2, vertical alignment is to the outer chamber-2 top, using the
                    // inner piece's own chamber-1 top for types 4 and 23.
                    if (innerPieceType == 4) {
                        yDiff = pieces[outerPiece].getChamber2Top() - (pieces[innerPiece].getChamber1Top() - padding1);
                    }
                    else if (innerPieceType == 23 && pieces[innerPiece].getNumClubs() == 1) {
                        xDiff = pieces[outerPiece].getPieceCenterX() -
                                (pieces[innerPiece].getPieceAreaCenterX() - pieces[innerPiece].getPieceAreaWidth() / 5.5);
                        yDiff = pieces[outerPiece].getChamber2Top() - (pieces[innerPiece].getChamber1Top() - padding1);
                    }
                    else if (innerPieceType == 6 && pieces[innerPiece].getNumClubs() == 1) {
                        if (pieces[innerPiece].getTall()) {
                            xDiff = pieces[outerPiece].getPieceCenterX() -
                                    (pieces[innerPiece].getPieceAreaCenterX() - pieces[innerPiece].getPieceAreaWidth() / 8);
                        }
                        else {
                            xDiff = pieces[outerPiece].getPieceCenterX() -
                                    pieces[innerPiece].getPieceAreaCenterX();
                        }
                        yDiff = pieces[outerPiece].getChamber2Top() - (pieces[innerPiece].getPieceAreaTopLeftY() - padding1);
                    }
                    else {
                        yDiff = pieces[outerPiece].getChamber2Top() - (pieces[innerPiece].getPieceAreaTopLeftY() - padding1);
                    }
                }
                break;
            default:
                // Every other outer type centers the inner piece in the chosen chamber on both
                // axes. Any chamber value other than 1 is treated as chamber 2.
                if (outerPieceChamber == 1) { // Chamber 1 is current
                    // Inner type 7 with one club is shifted right of center by width/45.
                    if (innerPieceType == 7 && pieces[innerPiece].getNumClubs() == 1) {
                        xDiff = pieces[outerPiece].getChamber1CenterX() -
                                (pieces[innerPiece].getPieceAreaCenterX() - pieces[innerPiece].getPieceAreaWidth() / 45);
                        yDiff = pieces[outerPiece].getChamber1CenterY() - pieces[innerPiece].getPieceAreaCenterY();
                    }
                    else {
                        xDiff = pieces[outerPiece].getChamber1CenterX() -
                                pieces[innerPiece].getPieceAreaCenterX();
                        yDiff = pieces[outerPiece].getChamber1CenterY() -
                                pieces[innerPiece].getPieceAreaCenterY();
                    }
                }
                else { // Chamber 2 is current
                    if (innerPieceType == 7 && pieces[innerPiece].getNumClubs() == 1) {
                        xDiff = pieces[outerPiece].getChamber2CenterX() -
                                (pieces[innerPiece].getPieceAreaCenterX() - pieces[innerPiece].getPieceAreaWidth() / 45);
                        yDiff = pieces[outerPiece].getChamber2CenterY() -
                                pieces[innerPiece].getPieceAreaCenterY();
                    }
                    else {
                        xDiff = pieces[outerPiece].getChamber2CenterX() -
                            pieces[innerPiece].getPieceAreaCenterX();
                        yDiff = pieces[outerPiece].getChamber2CenterY() -
                            pieces[innerPiece].getPieceAreaCenterY();
                    }
                }
        }
        // The inner piece is shifted by the computed offsets rather than placed at an absolute
        // position. Each offset is target minus current. For example, a chamber center of 120 and
        // an inner center of 100 give xDiff = 20.
        moveAll(innerPiece, xDiff, yDiff); // id, deltaX, deltaY
        pieces[innerPiece].draw();

        // Regrouping comes after the move and redraw, so it works from the inner piece's new
        // position.
        regroup(innerPiece);

        if (debug) {
            System.out.println("alignSpecial: End. outerPiece =  " + outerPiece + "; outerPieceChamber = "
                    + outerPieceChamber + "; innerPiece = " + innerPiece);
            if (outerPiece != -1) {
                System.out.println("alignSpecial: outerPiece is a " + pieces[outerPiece].getType()
                        + "; deleted = " + pieces[outerPiece].getDeleted());
            }
            if (innerPiece != -1) {
                System.out.println("alignSpecial: innerPiece is a " + pieces[innerPiece].getType()
                        + "; deleted = " + pieces[innerPiece].getDeleted());
            }
        }
    }

    /**
     * This places the inner piece at an absolute position derived from the outer piece's eyes. The
     * outer piece's content-1 slot uses the left eye, and any other match uses the right eye.
     * Inner types other than 8 and 9 are not moved, but they are still redrawn.
     */
    private void alignSquareLensCircularLens (int outerPiece, int innerPiece) {
        if (debug) {
            System.out.println("alignSquareLensCircularLens: Begin. outerPiece =  " + outerPiece +
                "; innerPiece = " + innerPiece);
            if (outerPiece != -1) {
                System.out.println("alignSquareLensCircularLens: outerPiece is a " + pieces[outerPiece].getType()
                    + "; deleted = " + pieces[outerPiece].getDeleted());
            }
            if (innerPiece != -1) {
                System.out.println("alignSquareLensCircularLens: innerPiece is a " + pieces[innerPiece].getType()
                    + "; deleted = " + pieces[innerPiece].getDeleted());
            }
        }
        // Either index may be -1, and then no position is set and nothing is drawn.
        if (outerPiece != -1 && innerPiece != -1) {
            if (pieces[innerPiece].getType() == 9) {
                if (pieces[outerPiece].getContent1ID() == innerPiece) {
                    // The offsets are multiples of the eye's horizontal radius. A left eye at
                    // (100, 60) with radiusX 8 puts the piece at (80, 46).
                    pieces[innerPiece].setPieceX(pieces[outerPiece].getLeftEye().getCenterX() -
                            (pieces[outerPiece].getLeftEye().getRadiusX() * 2.5));
                    pieces[innerPiece].setPieceY(pieces[outerPiece].getLeftEye().getCenterY() -
                            (pieces[outerPiece].getLeftEye().getRadiusX() * 1.75));

                }
                else { // content2ID == innerPiece
                    pieces[innerPiece].setPieceX(pieces[outerPiece].getRightEye().getCenterX() -
                            (pieces[outerPiece].getRightEye().getRadiusX() * 0.75));
                    pieces[innerPiece].setPieceY(pieces[outerPiece].getRightEye().getCenterY() -
                            (pieces[outerPiece].getLeftEye().getRadiusX() * 1.75));
                }
            }
            else if (pieces[innerPiece].getType() == 8) {
                if (pieces[outerPiece].getContent1ID() == innerPiece) {
                    // Type 8 sits at the eye's vertical center, offset 0.75 radius left of the
                    // left eye or right of the right eye.
                    pieces[innerPiece].setPieceX(pieces[outerPiece].getLeftEye().getCenterX() -
                            (pieces[outerPiece].getLeftEye().getRadiusX() * 0.75));
                    pieces[innerPiece].setPieceY(pieces[outerPiece].getLeftEye().getCenterY());
                }
                else { // content2ID == innerPiece
                    pieces[innerPiece].setPieceX(pieces[outerPiece].getRightEye().getCenterX() +
                            (pieces[outerPiece].getRightEye().getRadiusX() * 0.75));
                    pieces[innerPiece].setPieceY(pieces[outerPiece].getRightEye().getCenterY() );
                }
            }
            pieces[innerPiece].draw();
        }
        if (debug) {
            System.out.println("alignSquareLensCircularLens: End. outerPiece =  " + outerPiece +
                "; innerPiece = " + innerPiece);
            if (outerPiece != -1) {
                System.out.println("alignSquareLensCircularLens: outerPiece is a " + pieces[outerPiece].getType()
                    + "; deleted = " + pieces[outerPiece].getDeleted());
            }
            if (innerPiece != -1) {
                System.out.println("alignSquareLensCircularLens: innerPiece is a " + pieces[innerPiece].getType()
                    + "; deleted = " + pieces[innerPiece].getDeleted());
            }
        }
    }
    
    /**
     * This sets the container's background flag for the given chamber. The flag is true only when
     * the contained piece is type 1, and false for any other type.
     */
    private void displayBackgrounds(int index, int chamber) {
        if (debug) {
            System.out.println("displayBackgrounds: Begin. index =  " + index + "; chamber = " + chamber);
            if (index != -1) {
                System.out.println("displayBackgrounds: index is a " + pieces[index].getType()
                    + "; deleted = " + pieces[index].getDeleted());
            }
        }
        int outerPiece = pieces[index].getContainerID();
        // A container ID of -1 means the piece has no container, and then no flag changes.
        if (outerPiece != -1) {
            if (pieces[index].getType() == 1 && chamber == 1) {                
                pieces[outerPiece].setDisplayBackground1(true);                
            }
            else if (pieces[index].getType() == 1 && chamber == 2) {               
                pieces[outerPiece].setDisplayBackground2(true);               
            }
            else {
                // Any chamber value other than 1 clears background 2, including for type 1 pieces
                // with a chamber other than 1 or 2.
                if (chamber == 1) {
                    pieces[outerPiece].setDisplayBackground1(false);
                }
                else {
                    pieces[outerPiece].setDisplayBackground2(false);
                }
            }
        }
        if (debug) {
            System.out.println("displayBackgrounds: End. index =  " + index + "; chamber = " + chamber);
            if (index != -1) {
                System.out.println("displayBackgrounds: index is a " + pieces[index].getType()
                    + "; deleted = " + pieces[index].getDeleted());
            }
        }
    }
}
