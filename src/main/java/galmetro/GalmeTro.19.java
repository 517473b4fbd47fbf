package galmetro;

import javafx.application.Application;
import javafx.scene.Scene;

/**
 * JavaFX application whose pieces are addressed by their index in pieces. Index -1 means "no
 * piece" for a container or content link. Each piece has at most one container and two content
 * slots.
 */
public class GalmeTro extends Application {
    
    private boolean debug = false;
    
    private boolean saved;
    
    private Piece[] pieces;
    
    private double standardPieceWidth;
    
    private double padding1;
    
    private int goalBinNum;
    
    private double[] rows;
    private int[] cards;
    
    private int mode;
    
    private int anchorPieceIndex;
    
    private Scene scene;
    
    private void zoom(int index, double zoomRate) {
        if (debug) {
            System.out.println("zoom: Begin. index =  " + index + "; amount = " + zoomRate);
            if (index != -1) System.out.println("zoom: index is a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());
        }
        // index must be a real piece index, since pieces[index] is read whatever its value. A
        // deleted piece is not resized or redrawn, but the rearranging below still runs.
        if (!pieces[index].getDeleted())
        {
            pieces[index].setPieceWidth(pieces[index].getPieceWidth()+zoomRate);
            // Resizing clamps to a per-type minimum: twice standardPieceWidth for type 0 and
            // standardPieceWidth/1.2 for type 21. With a standard of 60 that is 120 and 50.
            if (pieces[index].getType() == 0 && pieces[index].getPieceWidth() < (standardPieceWidth*2)) pieces[index].setPieceWidth(standardPieceWidth*2);
            else if (pieces[index].getType() == 21 && pieces[index].getPieceWidth() < (standardPieceWidth/1.2)) pieces[index].setPieceWidth(standardPieceWidth/1.2);
            else if (pieces[index].getType() == 1) {
                // Type 1 pieces reapply their own letter text after a resize, and the change
                // clears saved.
                pieces[index].setLetter(pieces[index].getLetter().getText());
                saved = false;
            }
            
            //Special Cases
            if (pieces[index].getType() == 21)
            {
                // Shift every row so rows[0] sits padding1 below the goal bin's bottom edge. For
                // example, a bottom of 200, padding1 of 10 and rows[0] of 180 give a shift of 30
                // for all rows. Rows must move before placeCard runs, and the anchor is then moved
                // only horizontally, to 6.5 past the bin's first chamber.
                double deltaY2 = pieces[goalBinNum].getPieceAreaBottomLeftY()+padding1-rows[0];
                for (int i=0; i<rows.length; i++) rows[i]+=deltaY2;
                for (int i=0; i<cards.length; i++) placeCard(cards[i]);
                moveAll(anchorPieceIndex, pieces[goalBinNum].getChamber1Right()+6.5-pieces[anchorPieceIndex].getPieceX(), 0);
            }
            pieces[index].draw();
        }
        //Rearrange everything
        if (pieces[index].getType() == 0)
        {
            pieces[index].getCardNumber();
            // Row heights are checked before cards are jiggled, so the jiggle works with the
            // updated rows.
            checkRowHeights();
            jiggleCards(index);
        }
        //Regroup when the piece reaches past the scene
        if (pieces[index].getPieceAreaBottomRightX() > scene.getWidth() || pieces[index].getPieceAreaBottomRightY() > scene.getHeight()) regroup(-1);
        if (debug) {
            System.out.println("zoom: End. index =  " + index + "; amount = " + zoomRate);
            if (index != -1) System.out.println("zoom: index is a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());
        }
    }
    
    private void zoomAll(int index, double zoomRate) {
        if (debug) {
            System.out.println("zoomAll: Begin. index =  " + index + "; amount = " + zoomRate);
            if (index != -1) System.out.println("zoomAll: index is a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());
        }
        //Keep pieces above their minimum widths
        if (!pieces[index].getDeleted() && (pieces[index].getPieceWidth()+zoomRate) > 1 && !(pieces[index].getType() == 0 && (pieces[index].getPieceWidth()+zoomRate) < (standardPieceWidth*2)) && !(pieces[index].getType() == 21 && (pieces[index].getPieceWidth()+zoomRate) < (standardPieceWidth/1.2)))
        {
            // Ratio is taken against the width before the change, so contents grow in proportion.
            // For example, width 100 and zoomRate 10 give a ratio of 0.1, so a content of width 40
            // grows by 4.
            double ratio = (zoomRate/pieces[index].getPieceWidth());
            pieces[index].setPieceWidth(pieces[index].getPieceWidth()+zoomRate);
            
            //Info Chambers
            if (pieces[index].getContainerID() != -1 && pieces[pieces[index].getContainerID()].getContent1ID() == index && mode < 2) {
                alignSpecial(pieces[index].getContainerID(), 1, index);
            }
            if (pieces[index].getContainerID() != -1 && pieces[pieces[index].getContainerID()].getContent2ID() == index && mode < 2) {
                alignSpecial(pieces[index].getContainerID(), 2, index);
            }

            //Rearrange everything
            if (pieces[index].getType() == 0)
            {
                // Only cards from this card's position in cards onward are placed again and
                // redrawn.
                int startingPoint = pieces[index].getCardNumber();
                for (int i=startingPoint; i<cards.length; i++) {
                    placeCard(cards[i]);
                    pieces[cards[i]].draw();
                }
                checkRowHeights();
                jiggleCards(index);
            }
            if (pieces[index].getType() == 1) {
                pieces[index].setLetter(pieces[index].getLetter().getText());
                saved = false;
            }
            pieces[index].draw();
            
            //Special Cases
            if (pieces[index].getType() == 21)
            {
                double deltaY2 = pieces[goalBinNum].getPieceAreaBottomLeftY()+padding1-rows[0];
                for (int i=0; i<rows.length; i++) rows[i]+=deltaY2;
                for (int i=0; i<cards.length; i++) placeCard(cards[i]);
                moveAll(anchorPieceIndex, pieces[goalBinNum].getChamber1Right()+6.5-pieces[anchorPieceIndex].getPieceX(), 0);
            }

            
            // Contents are scaled recursively by the same ratio and then realigned in their slot.
            // Each content applies its own minimum-width check.
            if (pieces[index].getContent1ID() != -1 && mode < 2) {
                zoomAll(pieces[index].getContent1ID(), ratio*pieces[pieces[index].getContent1ID()].getPieceWidth());
                alignSpecial(index, 1, pieces[index].getContent1ID());
            }
            if (pieces[index].getContent2ID() != -1 && mode < 2) {
                zoomAll(pieces[index].getContent2ID(), ratio*pieces[pieces[index].getContent2ID()].getPieceWidth());
                alignSpecial(index, 2, pieces[index].getContent2ID());
            }
        }
        if (debug) {
            System.out.println("zoomAll: End. index =  " + index + "; amount = " + zoomRate);
            if (index != -1) System.out.println("zoomAll: index is a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());
        }
    }
    
    private void checkCardSize(int index) {
        if (debug) System.out.println("checkCardSize: Begin. index =  " + index);
        if (debug && index != -1) System.out.println("checkCardSize: index is a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());
        if (index != -1)
        {
            // Walk up the container links to the outermost piece, so index ends at the root. The
            // closing debug output reports that root.
            for (; pieces[index].getContainerID() != -1; index = pieces[index].getContainerID());
            if (pieces[index].getType() == 0)
            {
                // The root card shrinks by 1% of its current width per step until it is at most
                // twice standardPieceWidth plus 4. For example, with a standard of 60 the limit is
                // 124, and a width of 150 first loses 1.5.
                while (pieces[index].getPieceWidth() > standardPieceWidth*2+4)
                {
                    zoomAll(index, -(pieces[index].getPieceWidth()/100));
                }
            }
        }
        if (debug) System.out.println("checkCardSize: End. index =  " + index);
        if (debug && index != -1) System.out.println("checkCardSize: index is a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());
    }
    
    private void maximizeAllInCard(int index) {
        if (debug) System.out.println("maximizeAllInCard: Begin. index =  " + index);
        if (debug && index != -1) System.out.println("maximizeAllInCard: index is a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());
        // Maximizing always starts from the outermost container, so the whole tree around index is
        // affected.
        for (; pieces[index].getContainerID() != -1; index = pieces[index].getContainerID());
        maximizeAll(index);
        if (debug) System.out.println("maximizeAllInCard: End. index =  " + index);
        if (debug && index != -1) System.out.println("maximizeAllInCard: index is a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());
    }
    
    private void shrinkHalfMaximizeAllInCard(int index) {
        if (index != -1)
        {
            // Shrink runs before maximize, so maximize starts from the reduced sizes. Index -1
            // does nothing.
            shrinkHalfAllInCard(index);
            maximizeAllInCard(index);
        }
    }
    
    private void shrinkMaximizeAllInCard(int index) {
        if (index != -1)
        {
            shrinkAllInCard(index);
            maximizeAllInCard(index);
        }
    }
    
    private void shrinkHalfMaximizeAll(int index) {
        if (index != -1)
        {
            shrinkHalfAll(index);
            maximizeAll(index);
        }
    }
    
    private void shrinkMaximizeAll(int index) {
        if (index != -1)
        {
            shrinkAll(index);
            maximizeAll(index);
        }
    }
    
    private void shrinkMaximize(int index) {
        if (index != -1)
        {
            shrink(index);
            maximize(index);
        }
    }
    
    private void shrinkHalfAllInCard(int index) {
        if (debug) System.out.println("shrinkAllInCard: Begin. index =  " + index);
        if (debug && index != -1) System.out.println("shrinkAllInCard: index is a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());
        // When index is a card, only its contents are shrunk, not the card itself. Otherwise the
        // outermost container is used, and nothing happens unless that root is type 0.
        if (pieces[index].getType() == 0) shrinkHalfAll(pieces[index].getContent1ID());
        else
        {
            for (; pieces[index].getContainerID() != -1; index = pieces[index].getContainerID());
            if (pieces[index].getType() == 0) shrinkHalfAll(pieces[index].getContent1ID());
        }
        if (debug) System.out.println("shrinkAllInCard: End. index =  " + index);
        if (debug && index != -1) System.out.println("shrinkAllInCard: index is a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());
    }
    
    private void shrinkAllInCard(int index) {
        if (debug) System.out.println("shrinkAllInCard: Begin. index =  " + index);
        if (debug && index != -1) System.out.println("shrinkAllInCard: index is a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());
        // Same rule as the half version: a card's contents are shrunk, and a non-card root leaves
        // everything unchanged.
        if (pieces[index].getType() == 0) shrinkAll(pieces[index].getContent1ID());
        else
        {
            for (; pieces[index].getContainerID() != -1; index = pieces[index].getContainerID());
            if (pieces[index].getType() == 0) shrinkAll(pieces[index].getContent1ID());
        }
        if (debug) System.out.println("shrinkAllInCard: End. index =  " + index);
        if (debug && index != -1) System.out.println("shrinkAllInCard: index is a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());
    }
    
    private void shrinkToFitAllInCard(int index) {
        if (debug) System.out.println("shrinkToFitAllInCard: Begin. index =  " + index);
        if (debug && index != -1) System.out.println("shrinkToFitAllInCard: index is a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());
        // Same rule: fitting applies to a card's contents only, and only when the root is type 0.
        if (pieces[index].getType() == 0) shrinkToFitAll(pieces[index].getContent1ID());
        else
        {
            for (; pieces[index].getContainerID() != -1; index = pieces[index].getContainerID());
            if (pieces[index].getType() == 0) shrinkToFitAll(pieces[index].getContent1ID());
        }
        if (debug) System.out.println("shrinkToFitAllInCard: End. index =  " + index);
        if (debug && index != -1) System.out.println("shrinkToFitAllInCard: index is a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());
    }
    
    private void maximizeAll(int index) {
        if (debug) System.out.println("maximizeAll: Begin. index =  " + index);
        if (debug && index != -1) System.out.println("maximizeAll: index is a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());
        // Pre-order walk: the piece itself first, then the whole content1 subtree, then content2.
        // Empty slots are -1 and are skipped.
        maximize(index);
        if (pieces[index].getContent1ID() != -1) maximizeAll(pieces[index].getContent1ID());
        if (pieces[index].getContent2ID() != -1) maximizeAll(pieces[index].getContent2ID());
        if (debug) System.out.println("maximizeAll: End. index =  " + index);
        if (debug && index != -1) System.out.println("maximizeAll: index is a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());
    }
    
    private void shrinkHalfAll(int index) {
        if (debug) System.out.println("shrinkHalfAll: Begin. index =  " + index);
        if (debug && index != -1) System.out.println("shrinkHalfAll: index is a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());
        shrinkHalf(index);
        if (pieces[index].getContent1ID() != -1) shrinkHalfAll(pieces[index].getContent1ID());
        if (pieces[index].getContent2ID() != -1) shrinkHalfAll(pieces[index].getContent2ID());
        if (debug) System.out.println("shrinkHalfAll: End. index =  " + index);
        if (debug && index != -1) System.out.println("shrinkHalfAll: index is a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());
    }
    
    private void shrinkAll(int index) {
        if (debug) System.out.println("shrinkAll: Begin. index =  " + index);
        if (debug && index != -1) System.out.println("shrinkAll: index is a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());
        shrink(index);
        if (pieces[index].getContent1ID() != -1) shrinkAll(pieces[index].getContent1ID());
        if (pieces[index].getContent2ID() != -1) shrinkAll(pieces[index].getContent2ID());
        if (debug) System.out.println("shrinkAll: End. index =  " + index);
        if (debug && index != -1) System.out.println("shrinkAll: index is a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());
    }
    
    private void shrinkToFitAll(int index) {
        if (debug) System.out.println("shrinkToFitAll: Begin. index =  " + index);
        if (debug && index != -1) System.out.println("shrinkToFitAll: index is a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());
        shrinkToFit(index);
        if (pieces[index].getContent1ID() != -1) shrinkToFitAll(pieces[index].getContent1ID());
        if (pieces[index].getContent2ID() != -1) shrinkToFitAll(pieces[index].getContent2ID());
        if (debug) System.out.println("shrinkToFitAll: End. index =  " + index);
        if (debug && index != -1) System.out.println("shrinkToFitAll: index is a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());
    }
}
