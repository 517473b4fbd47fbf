package galmetro;

import javafx.application.Application;

/**
 * The part shown keeps every piece in one array and fits pieces into the chambers of the pieces
 * that contain them. Links between pieces are array indexes, and -1 means none.
 */
public class GalmeTro extends Application
{
    /**
     * When true, maximize prints the index, type and deleted flag of the piece on entry and again
     * on exit.
     */
    private boolean debug = false;
    /**
     * Only pieces with an index above this value go through the zoom loops in maximize. Pieces at
     * or below it, other than types 8 and 9, are set to half the width of their container instead.
     */
    private int firstInnerIndex;
    /**
     * Indexed by piece id. The container id and content ids stored on each piece point back into
     * this array, and -1 stands for no piece.
     */
    private Piece[] pieces;

    // Fits a piece into the chamber of its container by zooming it step by
    // step. How far it is zoomed depends on the type of the piece, the type of
    // its container, the chamber, the number of clubs and whether it is tall.
    private void maximize(int index)
    {
        // Each debug print reads pieces[index] only after checking for -1, because -1 is an
        // accepted "no piece" value here.
        if (debug)
        {
            System.out.println("maximize: Begin. index =  " + index);
            if (index != -1)
            {
                System.out.println("maximize: index is a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());
            }
        }
        // With an index of -1 the method does nothing but the debug output.
        if (index != -1)
        {
            // The flag is set before any other check. Pieces with no container, and types 8 and 9
            // that are never resized, still end up marked as maximized.
            pieces[index].setMaximized(true);
            // extra padding for the dome bowl containment checks
            double extraPadding = 1.0;
            // A container id of -1 means the piece sits in no container. Such a piece is only
            // marked and never sized or aligned.
            int container = pieces[index].getContainerID();
            // A type 1 piece inside a type 0 container is not zoomed here. It drops through to the
            // resetSize branch at the bottom.
            if (container != -1 && !(pieces[index].getType() == 1 && pieces[container].getType() == 0))
            {
                int chamber;
                // Content 1 sits in chamber 1, anything else in chamber 2.
                if (pieces[container].getContent1ID() == index)
                {
                    chamber = 1;
                }
                else
                {
                    chamber = 2;
                }
                // Only pieces after firstInnerIndex that are not of type 0, 8 or 9 get the zoom
                // loops. Types 8 and 9 are also kept out of the half-width branch, so their size
                // is never touched.
                if (index > firstInnerIndex && pieces[index].getType() != 0 && pieces[index].getType() != 8 && pieces[index].getType() != 9)
                {
                    // Aligning first means the first width read and the first containment test
                    // both see the piece in its placed position.
                    alignSpecial(container, chamber, index);
                    double innerPieceWidth = pieces[index].getPieceAreaWidth();
                    // Width of the chamber the piece is in, taken as right minus left on the
                    // container. Example: left 120 and right 420 give 300. With a zero width and a
                    // positive piece width, every ratio below is Infinity, which never falls under
                    // a threshold, so only the containment and corner parts of a loop can keep it
                    // running.
                    double outerChamberWidth;
                    if (chamber == 1)
                    {
                        outerChamberWidth = pieces[container].getChamber1Right() - pieces[container].getChamber1Left();
                    }
                    else
                    {
                        outerChamberWidth = pieces[container].getChamber2Right() - pieces[container].getChamber2Left();
                    }
                    // The ratio tests read this local, not the piece. That is why each loop body
                    // refreshes it after a zoom step.
                    innerPieceWidth = pieces[index].getPieceAreaWidth();
                    // Zoom the piece while it is narrower than its share of the
                    // chamber width or while it still fits inside the chamber.
                    switch (pieces[container].getType())
                    {
                        // Container types other than 0, 2, 3, 4, 5, 6, 21 and 23 match no case
                        // here. Inner types other than 1 to 7 and 23 match no inner case. Such
                        // pieces keep the size they had after the alignSpecial call above.
                        case 0:
                            switch (pieces[index].getType())
                            {
                                case 1:
                                    // Containment-only loop. It ends only once contains reports
                                    // false, so every zoom and realign step must change what
                                    // contains sees for the loop to finish.
                                    while (contains(container, chamber, index))
                                    {
                                        // The step size follows the piece's own width: 250 gives
                                        // 2.5 and 150 gives 1.5. A width of 100 or less gives 1.0
                                        // or less, and that is replaced by 2.0. The negated test
                                        // also sends a NaN width to 2.0.
                                        double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                        if (!(zoomAmount > 1.0))
                                        {
                                            zoomAmount = 2.0;
                                        }
                                        // Zoom, then realign, then re-read the width. Both
                                        // contains and the ratio on the next pass read the piece
                                        // after this step.
                                        zoom(index, zoomAmount);
                                        // Realigning after every step puts the resized piece back
                                        // in place before contains tests it again.
                                        alignSpecial(container, chamber, index);
                                        // The ratio tests read this refreshed width. Without it
                                        // they would keep testing the width from before the step.
                                        innerPieceWidth = pieces[index].getPieceAreaWidth();
                                    }
                                    break;
                                // A type 2 piece in a type 0 container is sized by containment
                                // alone, like types 3 to 6 and 23 below.
                                case 2:
                                    while (contains(container, chamber, index))
                                    {
                                        double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                        if (!(zoomAmount > 1.0))
                                        {
                                            zoomAmount = 2.0;
                                        }
                                        zoom(index, zoomAmount);
                                        alignSpecial(container, chamber, index);
                                        innerPieceWidth = pieces[index].getPieceAreaWidth();
                                    }
                                    break;
                                // Containment alone, the same rule as type 2.
                                case 3:
                                    while (contains(container, chamber, index))
                                    {
                                        double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                        if (!(zoomAmount > 1.0))
                                        {
                                            zoomAmount = 2.0;
                                        }
                                        zoom(index, zoomAmount);
                                        alignSpecial(container, chamber, index);
                                        innerPieceWidth = pieces[index].getPieceAreaWidth();
                                    }
                                    break;
                                // Containment alone, the same rule as type 2.
                                case 4:
                                    while (contains(container, chamber, index))
                                    {
                                        double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                        if (!(zoomAmount > 1.0))
                                        {
                                            zoomAmount = 2.0;
                                        }
                                        zoom(index, zoomAmount);
                                        alignSpecial(container, chamber, index);
                                        innerPieceWidth = pieces[index].getPieceAreaWidth();
                                    }
                                    break;
                                // Containment alone, the same rule as type 2.
                                case 5:
                                    while (contains(container, chamber, index))
                                    {
                                        double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                        if (!(zoomAmount > 1.0))
                                        {
                                            zoomAmount = 2.0;
                                        }
                                        zoom(index, zoomAmount);
                                        alignSpecial(container, chamber, index);
                                        innerPieceWidth = pieces[index].getPieceAreaWidth();
                                    }
                                    break;
                                // Containment alone, the same rule as type 2.
                                case 6:
                                    while (contains(container, chamber, index))
                                    {
                                        double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                        if (!(zoomAmount > 1.0))
                                        {
                                            zoomAmount = 2.0;
                                        }
                                        zoom(index, zoomAmount);
                                        alignSpecial(container, chamber, index);
                                        innerPieceWidth = pieces[index].getPieceAreaWidth();
                                    }
                                    break;
                                case 7:
                                    // A type 7 piece in a type 0 container is sized by width share
                                    // alone. The share drops as clubs are added: 0.95 with none,
                                    // 0.9 with one, 0.875 with two or more.
                                    if (pieces[index].getNumClubs() == 0)
                                    {
                                        // Stepping stops once the area width reaches 0.95 of the
                                        // chamber. Example: in a 200-wide chamber it stops at 190.
                                        while (innerPieceWidth / outerChamberWidth < 0.95 || innerPieceWidth / outerChamberWidth < 0.95 && contains(container, chamber, index))
                                        {
                                            double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                            if (!(zoomAmount > 1.0))
                                            {
                                                zoomAmount = 2.0;
                                            }
                                            zoom(index, zoomAmount);
                                            alignSpecial(container, chamber, index);
                                            innerPieceWidth = pieces[index].getPieceAreaWidth();
                                        }
                                    }
                                    else if (pieces[index].getNumClubs() == 1)
                                    {
                                        // Stops at 0.9 of the chamber, which is 180 of a 200-wide
                                        // chamber.
                                        while (innerPieceWidth / outerChamberWidth < 0.9 || innerPieceWidth / outerChamberWidth < 0.9 && contains(container, chamber, index))
                                        {
                                            double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                            if (!(zoomAmount > 1.0))
                                            {
                                                zoomAmount = 2.0;
                                            }
                                            zoom(index, zoomAmount);
                                            alignSpecial(container, chamber, index);
                                            innerPieceWidth = pieces[index].getPieceAreaWidth();
                                        }
                                    }
                                    else
                                    {
                                        // Any count other than 0 or 1, including a negative one,
                                        // lands here. It stops at 0.875, which is 175 of a
                                        // 200-wide chamber.
                                        while (innerPieceWidth / outerChamberWidth < 0.875 || innerPieceWidth / outerChamberWidth < 0.875 && contains(container, chamber, index))
                                        {
                                            double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                            if (!(zoomAmount > 1.0))
                                            {
                                                zoomAmount = 2.0;
                                            }
                                            zoom(index, zoomAmount);
                                            alignSpecial(container, chamber, index);
                                            innerPieceWidth = pieces[index].getPieceAreaWidth();
                                        }
                                    }
                                    break;
                                // Containment alone, the same rule as type 2.
                                case 23:
                                    while (contains(container, chamber, index))
                                    {
                                        double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                        if (!(zoomAmount > 1.0))
                                        {
                                            zoomAmount = 2.0;
                                        }
                                        zoom(index, zoomAmount);
                                        alignSpecial(container, chamber, index);
                                        innerPieceWidth = pieces[index].getPieceAreaWidth();
                                    }
                                    break;
                            }
                            break;
                        // A type 2 container follows the type 0 rules for every inner type except
                        // type 7. For type 7 the shares are 0.9, 0.9 and 0.85.
                        case 2:
                            switch (pieces[index].getType())
                            {
                                // Containment alone. Unlike in a type 0 container, a type 1 piece
                                // is zoomed here rather than reset.
                                case 1:
                                    while (contains(container, chamber, index))
                                    {
                                        double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                        if (!(zoomAmount > 1.0))
                                        {
                                            zoomAmount = 2.0;
                                        }
                                        zoom(index, zoomAmount);
                                        alignSpecial(container, chamber, index);
                                        innerPieceWidth = pieces[index].getPieceAreaWidth();
                                    }
                                    break;
                                // Containment alone.
                                case 2:
                                    while (contains(container, chamber, index))
                                    {
                                        double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                        if (!(zoomAmount > 1.0))
                                        {
                                            zoomAmount = 2.0;
                                        }
                                        zoom(index, zoomAmount);
                                        alignSpecial(container, chamber, index);
                                        innerPieceWidth = pieces[index].getPieceAreaWidth();
                                    }
                                    break;
                                // Containment alone.
                                case 3:
                                    while (contains(container, chamber, index))
                                    {
                                        double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                        if (!(zoomAmount > 1.0))
                                        {
                                            zoomAmount = 2.0;
                                        }
                                        zoom(index, zoomAmount);
                                        alignSpecial(container, chamber, index);
                                        innerPieceWidth = pieces[index].getPieceAreaWidth();
                                    }
                                    break;
                                // Containment alone.
                                case 4:
                                    while (contains(container, chamber, index))
                                    {
                                        double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                        if (!(zoomAmount > 1.0))
                                        {
                                            zoomAmount = 2.0;
                                        }
                                        zoom(index, zoomAmount);
                                        alignSpecial(container, chamber, index);
                                        innerPieceWidth = pieces[index].getPieceAreaWidth();
                                    }
                                    break;
                                // Containment alone.
                                case 5:
                                    while (contains(container, chamber, index))
                                    {
                                        double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                        if (!(zoomAmount > 1.0))
                                        {
                                            zoomAmount = 2.0;
                                        }
                                        zoom(index, zoomAmount);
                                        alignSpecial(container, chamber, index);
                                        innerPieceWidth = pieces[index].getPieceAreaWidth();
                                    }
                                    break;
                                // Containment alone.
                                case 6:
                                    while (contains(container, chamber, index))
                                    {
                                        double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                        if (!(zoomAmount > 1.0))
                                        {
                                            zoomAmount = 2.0;
                                        }
                                        zoom(index, zoomAmount);
                                        alignSpecial(container, chamber, index);
                                        innerPieceWidth = pieces[index].getPieceAreaWidth();
                                    }
                                    break;
                                case 7:
                                    // No clubs and one club share the same 0.9 share here, which
                                    // is 180 of a 200-wide chamber.
                                    if (pieces[index].getNumClubs() == 0)
                                    {
                                        // Stops once the area width reaches 0.9 of the chamber.
                                        while (innerPieceWidth / outerChamberWidth < 0.9 || innerPieceWidth / outerChamberWidth < 0.9 && contains(container, chamber, index))
                                        {
                                            double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                            if (!(zoomAmount > 1.0))
                                            {
                                                zoomAmount = 2.0;
                                            }
                                            zoom(index, zoomAmount);
                                            alignSpecial(container, chamber, index);
                                            innerPieceWidth = pieces[index].getPieceAreaWidth();
                                        }
                                    }
                                    else if (pieces[index].getNumClubs() == 1)
                                    {
                                        // Same 0.9 share as with no clubs.
                                        while (innerPieceWidth / outerChamberWidth < 0.9 || innerPieceWidth / outerChamberWidth < 0.9 && contains(container, chamber, index))
                                        {
                                            double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                            if (!(zoomAmount > 1.0))
                                            {
                                                zoomAmount = 2.0;
                                            }
                                            zoom(index, zoomAmount);
                                            alignSpecial(container, chamber, index);
                                            innerPieceWidth = pieces[index].getPieceAreaWidth();
                                        }
                                    }
                                    else
                                    {
                                        // Two or more clubs: stops at 0.85, which is 170 of a
                                        // 200-wide chamber.
                                        while (innerPieceWidth / outerChamberWidth < 0.85 || innerPieceWidth / outerChamberWidth < 0.85 && contains(container, chamber, index))
                                        {
                                            double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                            if (!(zoomAmount > 1.0))
                                            {
                                                zoomAmount = 2.0;
                                            }
                                            zoom(index, zoomAmount);
                                            alignSpecial(container, chamber, index);
                                            innerPieceWidth = pieces[index].getPieceAreaWidth();
                                        }
                                    }
                                    break;
                                // Containment alone.
                                case 23:
                                    while (contains(container, chamber, index))
                                    {
                                        double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                        if (!(zoomAmount > 1.0))
                                        {
                                            zoomAmount = 2.0;
                                        }
                                        zoom(index, zoomAmount);
                                        alignSpecial(container, chamber, index);
                                        innerPieceWidth = pieces[index].getPieceAreaWidth();
                                    }
                                    break;
                            }
                            break;
                        // In a type 3 container every inner type combines a minimum share with the
                        // containment test through ||. Stepping stops only when the area has
                        // reached its share and contains also reports false.
                        case 3:
                            switch (pieces[index].getType())
                            {
                                // The share depends on the club count and on the chamber. Chamber
                                // 1 takes the smaller share in each club count except two or more,
                                // where both chambers use 0.55.
                                case 1:
                                    if (pieces[index].getNumClubs() == 0)
                                    {
                                        if (chamber == 1)
                                        {
                                            // Example: in a 300-wide chamber 1 this keeps stepping
                                            // at least until the area is 150 wide, and beyond that
                                            // while contains still reports true.
                                            while (innerPieceWidth / outerChamberWidth < 0.5 || contains(container, chamber, index))
                                            {
                                                double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                if (!(zoomAmount > 1.0))
                                                {
                                                    zoomAmount = 2.0;
                                                }
                                                zoom(index, zoomAmount);
                                                alignSpecial(container, chamber, index);
                                                innerPieceWidth = pieces[index].getPieceAreaWidth();
                                            }
                                        }
                                        else
                                        {
                                            // Chamber 2 with no clubs uses 0.65, which is 195 of a
                                            // 300-wide chamber.
                                            while (innerPieceWidth / outerChamberWidth < 0.65 || contains(container, chamber, index))
                                            {
                                                double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                if (!(zoomAmount > 1.0))
                                                {
                                                    zoomAmount = 2.0;
                                                }
                                                zoom(index, zoomAmount);
                                                alignSpecial(container, chamber, index);
                                                innerPieceWidth = pieces[index].getPieceAreaWidth();
                                            }
                                        }
                                    }
                                    else if (pieces[index].getNumClubs() == 1)
                                    {
                                        // With one club, chamber 1 keeps the same 0.5 share as
                                        // with none.
                                        if (chamber == 1)
                                        {
                                            // 0.5 of a 240-wide chamber is 120.
                                            while (innerPieceWidth / outerChamberWidth < 0.5 || contains(container, chamber, index))
                                            {
                                                double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                if (!(zoomAmount > 1.0))
                                                {
                                                    zoomAmount = 2.0;
                                                }
                                                zoom(index, zoomAmount);
                                                alignSpecial(container, chamber, index);
                                                innerPieceWidth = pieces[index].getPieceAreaWidth();
                                            }
                                        }
                                        else
                                        {
                                            // Chamber 2 with one club uses 0.55, which is 165 of a
                                            // 300-wide chamber.
                                            while (innerPieceWidth / outerChamberWidth < 0.55 || contains(container, chamber, index))
                                            {
                                                double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                if (!(zoomAmount > 1.0))
                                                {
                                                    zoomAmount = 2.0;
                                                }
                                                zoom(index, zoomAmount);
                                                alignSpecial(container, chamber, index);
                                                innerPieceWidth = pieces[index].getPieceAreaWidth();
                                            }
                                        }
                                    }
                                    else
                                    {
                                        // Two or more clubs give 0.55 in both chambers, so the
                                        // chamber split makes no difference in this branch.
                                        if (chamber == 1)
                                        {
                                            // 0.55 of a 300-wide chamber is 165.
                                            while (innerPieceWidth / outerChamberWidth < 0.55 || contains(container, chamber, index))
                                            {
                                                double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                if (!(zoomAmount > 1.0))
                                                {
                                                    zoomAmount = 2.0;
                                                }
                                                zoom(index, zoomAmount);
                                                alignSpecial(container, chamber, index);
                                                innerPieceWidth = pieces[index].getPieceAreaWidth();
                                            }
                                        }
                                        else
                                        {
                                            // Same 0.55 share as chamber 1.
                                            while (innerPieceWidth / outerChamberWidth < 0.55 || contains(container, chamber, index))
                                            {
                                                double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                if (!(zoomAmount > 1.0))
                                                {
                                                    zoomAmount = 2.0;
                                                }
                                                zoom(index, zoomAmount);
                                                alignSpecial(container, chamber, index);
                                                innerPieceWidth = pieces[index].getPieceAreaWidth();
                                            }
                                        }
                                    }
                                    break;
                                // There is no chamber split for type 2. Only club counts of 0, 1
                                // and 2 are handled, and any other count leaves the piece at its
                                // aligned size. The share rises by 0.05 per club: 0.55, 0.6, 0.65.
                                case 2:
                                    if (pieces[index].getNumClubs() == 0)
                                    {
                                        // 0.55 of a 200-wide chamber is 110.
                                        while (innerPieceWidth / outerChamberWidth < 0.55 || contains(container, chamber, index))
                                        {
                                            double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                            if (!(zoomAmount > 1.0))
                                            {
                                                zoomAmount = 2.0;
                                            }
                                            zoom(index, zoomAmount);
                                            alignSpecial(container, chamber, index);
                                            innerPieceWidth = pieces[index].getPieceAreaWidth();
                                        }
                                    }
                                    else if (pieces[index].getNumClubs() == 1)
                                    {
                                        // 0.6 of a 200-wide chamber is 120.
                                        while (innerPieceWidth / outerChamberWidth < 0.6 || contains(container, chamber, index))
                                        {
                                            double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                            if (!(zoomAmount > 1.0))
                                            {
                                                zoomAmount = 2.0;
                                            }
                                            zoom(index, zoomAmount);
                                            alignSpecial(container, chamber, index);
                                            innerPieceWidth = pieces[index].getPieceAreaWidth();
                                        }
                                    }
                                    else if (pieces[index].getNumClubs() == 2)
                                    {
                                        // 0.65 of a 200-wide chamber is 130.
                                        while (innerPieceWidth / outerChamberWidth < 0.65 || contains(container, chamber, index))
                                        {
                                            double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                            if (!(zoomAmount > 1.0))
                                            {
                                                zoomAmount = 2.0;
                                            }
                                            zoom(index, zoomAmount);
                                            alignSpecial(container, chamber, index);
                                            innerPieceWidth = pieces[index].getPieceAreaWidth();
                                        }
                                    }
                                    break;
                                // Only 0, 1 and 2 clubs are handled for type 3. Any other count
                                // gets no zoom. Chamber 2 always takes the larger share.
                                case 3:
                                    if (pieces[index].getNumClubs() == 0)
                                    {
                                        if (chamber == 1)
                                        {
                                            // Chamber 1 with no clubs uses 0.75, which is 150 of a
                                            // 200-wide chamber.
                                            while (innerPieceWidth / outerChamberWidth < 0.75 || contains(container, chamber, index))
                                            {
                                                double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                if (!(zoomAmount > 1.0))
                                                {
                                                    zoomAmount = 2.0;
                                                }
                                                zoom(index, zoomAmount);
                                                alignSpecial(container, chamber, index);
                                                innerPieceWidth = pieces[index].getPieceAreaWidth();
                                            }
                                        }
                                        else
                                        {
                                            // Chamber 2 with no clubs uses 0.77, which is 154 of a
                                            // 200-wide chamber.
                                            while (innerPieceWidth / outerChamberWidth < 0.77 || contains(container, chamber, index))
                                            {
                                                double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                if (!(zoomAmount > 1.0))
                                                {
                                                    zoomAmount = 2.0;
                                                }
                                                zoom(index, zoomAmount);
                                                alignSpecial(container, chamber, index);
                                                innerPieceWidth = pieces[index].getPieceAreaWidth();
                                            }
                                        }
                                    }
                                    else if (pieces[index].getNumClubs() == 1)
                                    {
                                        if (chamber == 1)
                                        {
                                            // Chamber 1 with one club uses 0.65, which is 130 of a
                                            // 200-wide chamber.
                                            while (innerPieceWidth / outerChamberWidth < 0.65 || contains(container, chamber, index))
                                            {
                                                double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                if (!(zoomAmount > 1.0))
                                                {
                                                    zoomAmount = 2.0;
                                                }
                                                zoom(index, zoomAmount);
                                                alignSpecial(container, chamber, index);
                                                innerPieceWidth = pieces[index].getPieceAreaWidth();
                                            }
                                        }
                                        else
                                        {
                                            // Chamber 2 with one club uses 0.85, which is 170 of a
                                            // 200-wide chamber.
                                            while (innerPieceWidth / outerChamberWidth < 0.85 || contains(container, chamber, index))
                                            {
                                                double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                if (!(zoomAmount > 1.0))
                                                {
                                                    zoomAmount = 2.0;
                                                }
                                                zoom(index, zoomAmount);
                                                alignSpecial(container, chamber, index);
                                                innerPieceWidth = pieces[index].getPieceAreaWidth();
                                            }
                                        }
                                    }
                                    else if (pieces[index].getNumClubs() == 2)
                                    {
                                        if (chamber == 1)
                                        {
                                            // Chamber 1 with two clubs uses 0.75, the same as with
                                            // none.
                                            while (innerPieceWidth / outerChamberWidth < 0.75 || contains(container, chamber, index))
                                            {
                                                double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                if (!(zoomAmount > 1.0))
                                                {
                                                    zoomAmount = 2.0;
                                                }
                                                zoom(index, zoomAmount);
                                                alignSpecial(container, chamber, index);
                                                innerPieceWidth = pieces[index].getPieceAreaWidth();
                                            }
                                        }
                                        else
                                        {
                                            // Chamber 2 with two clubs uses 0.775, which is 155 of
                                            // a 200-wide chamber.
                                            while (innerPieceWidth / outerChamberWidth < 0.775 || contains(container, chamber, index))
                                            {
                                                double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                if (!(zoomAmount > 1.0))
                                                {
                                                    zoomAmount = 2.0;
                                                }
                                                zoom(index, zoomAmount);
                                                alignSpecial(container, chamber, index);
                                                innerPieceWidth = pieces[index].getPieceAreaWidth();
                                            }
                                        }
                                    }
                                    break;
                                // Only 0, 1 and 2 clubs are handled for type 4. Any other count
                                // gets no zoom. Chamber 2 takes the larger share except with two
                                // clubs, where both use 0.55.
                                case 4:
                                    if (pieces[index].getNumClubs() == 0)
                                    {
                                        if (chamber == 1)
                                        {
                                            // Chamber 1 with no clubs uses 0.45, which is 90 of a
                                            // 200-wide chamber.
                                            while (innerPieceWidth / outerChamberWidth < 0.45 || contains(container, chamber, index))
                                            {
                                                double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                if (!(zoomAmount > 1.0))
                                                {
                                                    zoomAmount = 2.0;
                                                }
                                                zoom(index, zoomAmount);
                                                alignSpecial(container, chamber, index);
                                                innerPieceWidth = pieces[index].getPieceAreaWidth();
                                            }
                                        }
                                        else
                                        {
                                            // Chamber 2 with no clubs uses 0.625, which is 125 of
                                            // a 200-wide chamber.
                                            while (innerPieceWidth / outerChamberWidth < 0.625 || contains(container, chamber, index))
                                            {
                                                double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                if (!(zoomAmount > 1.0))
                                                {
                                                    zoomAmount = 2.0;
                                                }
                                                zoom(index, zoomAmount);
                                                alignSpecial(container, chamber, index);
                                                innerPieceWidth = pieces[index].getPieceAreaWidth();
                                            }
                                        }
                                    }
                                    else if (pieces[index].getNumClubs() == 1)
                                    {
                                        if (chamber == 1)
                                        {
                                            // Chamber 1 with one club uses 0.525, which is 105 of
                                            // a 200-wide chamber.
                                            while (innerPieceWidth / outerChamberWidth < 0.525 || contains(container, chamber, index))
                                            {
                                                double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                if (!(zoomAmount > 1.0))
                                                {
                                                    zoomAmount = 2.0;
                                                }
                                                zoom(index, zoomAmount);
                                                alignSpecial(container, chamber, index);
                                                innerPieceWidth = pieces[index].getPieceAreaWidth();
                                            }
                                        }
                                        else
                                        {
                                            // Chamber 2 with one club uses 0.675, which is 135 of
                                            // a 200-wide chamber.
                                            while (innerPieceWidth / outerChamberWidth < 0.675 || contains(container, chamber, index))
                                            {
                                                double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                if (!(zoomAmount > 1.0))
                                                {
                                                    zoomAmount = 2.0;
                                                }
                                                zoom(index, zoomAmount);
                                                alignSpecial(container, chamber, index);
                                                innerPieceWidth = pieces[index].getPieceAreaWidth();
                                            }
                                        }
                                    }
                                    else if (pieces[index].getNumClubs() == 2)
                                    {
                                        // With two clubs both chambers use 0.55, so the chamber
                                        // test does not change the share.
                                        if (chamber == 1)
                                        {
                                            // 0.55 of a 200-wide chamber is 110.
                                            while (innerPieceWidth / outerChamberWidth < 0.55 || contains(container, chamber, index))
                                            {
                                                double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                if (!(zoomAmount > 1.0))
                                                {
                                                    zoomAmount = 2.0;
                                                }
                                                zoom(index, zoomAmount);
                                                alignSpecial(container, chamber, index);
                                                innerPieceWidth = pieces[index].getPieceAreaWidth();
                                            }
                                        }
                                        else
                                        {
                                            // Same 0.55 share as chamber 1.
                                            while (innerPieceWidth / outerChamberWidth < 0.55 || contains(container, chamber, index))
                                            {
                                                double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                if (!(zoomAmount > 1.0))
                                                {
                                                    zoomAmount = 2.0;
                                                }
                                                zoom(index, zoomAmount);
                                                alignSpecial(container, chamber, index);
                                                innerPieceWidth = pieces[index].getPieceAreaWidth();
                                            }
                                        }
                                    }
                                    break;
                                // Type 5 splits by chamber, then by clubs, then by the tall flag.
                                // In every branch here a tall piece takes the smaller share. The
                                // final else of each chamber covers two or more clubs.
                                case 5:
                                    if (chamber == 1)
                                    {
                                        if (pieces[index].getNumClubs() == 0)
                                        {
                                            // Tall pieces get 0.475 and others 0.55 in chamber 1
                                            // with no clubs.
                                            if (pieces[index].getTall())
                                            {
                                                // 0.475 of a 200-wide chamber is 95.
                                                while (innerPieceWidth / outerChamberWidth < 0.475 || contains(container, chamber, index))
                                                {
                                                    double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                    if (!(zoomAmount > 1.0))
                                                    {
                                                        zoomAmount = 2.0;
                                                    }
                                                    zoom(index, zoomAmount);
                                                    alignSpecial(container, chamber, index);
                                                    innerPieceWidth = pieces[index].getPieceAreaWidth();
                                                }
                                            }
                                            else
                                            {
                                                // 0.55 of a 200-wide chamber is 110.
                                                while (innerPieceWidth / outerChamberWidth < 0.55 || contains(container, chamber, index))
                                                {
                                                    double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                    if (!(zoomAmount > 1.0))
                                                    {
                                                        zoomAmount = 2.0;
                                                    }
                                                    zoom(index, zoomAmount);
                                                    alignSpecial(container, chamber, index);
                                                    innerPieceWidth = pieces[index].getPieceAreaWidth();
                                                }
                                            }
                                        }
                                        else if (pieces[index].getNumClubs() == 1)
                                        {
                                            // With one club: 0.55 tall, 0.6 otherwise.
                                            if (pieces[index].getTall())
                                            {
                                                // 0.55 of a 200-wide chamber is 110.
                                                while (innerPieceWidth / outerChamberWidth < 0.55 || contains(container, chamber, index))
                                                {
                                                    double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                    if (!(zoomAmount > 1.0))
                                                    {
                                                        zoomAmount = 2.0;
                                                    }
                                                    zoom(index, zoomAmount);
                                                    alignSpecial(container, chamber, index);
                                                    innerPieceWidth = pieces[index].getPieceAreaWidth();
                                                }
                                            }
                                            else
                                            {
                                                // 0.6 of a 200-wide chamber is 120.
                                                while (innerPieceWidth / outerChamberWidth < 0.6 || contains(container, chamber, index))
                                                {
                                                    double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                    if (!(zoomAmount > 1.0))
                                                    {
                                                        zoomAmount = 2.0;
                                                    }
                                                    zoom(index, zoomAmount);
                                                    alignSpecial(container, chamber, index);
                                                    innerPieceWidth = pieces[index].getPieceAreaWidth();
                                                }
                                            }
                                        }
                                        else
                                        {
                                            // Two or more clubs: 0.59 tall, 0.65 otherwise.
                                            if (pieces[index].getTall())
                                            {
                                                // 0.59 of a 200-wide chamber is 118.
                                                while (innerPieceWidth / outerChamberWidth < 0.59 || contains(container, chamber, index))
                                                {
                                                    double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                    if (!(zoomAmount > 1.0))
                                                    {
                                                        zoomAmount = 2.0;
                                                    }
                                                    zoom(index, zoomAmount);
                                                    alignSpecial(container, chamber, index);
                                                    innerPieceWidth = pieces[index].getPieceAreaWidth();
                                                }
                                            }
                                            else
                                            {
                                                // 0.65 of a 200-wide chamber is 130.
                                                while (innerPieceWidth / outerChamberWidth < 0.65 || contains(container, chamber, index))
                                                {
                                                    double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                    if (!(zoomAmount > 1.0))
                                                    {
                                                        zoomAmount = 2.0;
                                                    }
                                                    zoom(index, zoomAmount);
                                                    alignSpecial(container, chamber, index);
                                                    innerPieceWidth = pieces[index].getPieceAreaWidth();
                                                }
                                            }
                                        }
                                    }
                                    else
                                    {
                                        // In chamber 2 the shares are larger than in chamber 1 for
                                        // the same club count and tall flag.
                                        if (pieces[index].getNumClubs() == 0)
                                        {
                                            // No clubs: 0.7 tall, 0.775 otherwise.
                                            if (pieces[index].getTall())
                                            {
                                                // 0.7 of a 200-wide chamber is 140.
                                                while (innerPieceWidth / outerChamberWidth < 0.7 || contains(container, chamber, index))
                                                {
                                                    double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                    if (!(zoomAmount > 1.0))
                                                    {
                                                        zoomAmount = 2.0;
                                                    }
                                                    zoom(index, zoomAmount);
                                                    alignSpecial(container, chamber, index);
                                                    innerPieceWidth = pieces[index].getPieceAreaWidth();
                                                }
                                            }
                                            else
                                            {
                                                // 0.775 of a 200-wide chamber is 155.
                                                while (innerPieceWidth / outerChamberWidth < 0.775 || contains(container, chamber, index))
                                                {
                                                    double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                    if (!(zoomAmount > 1.0))
                                                    {
                                                        zoomAmount = 2.0;
                                                    }
                                                    zoom(index, zoomAmount);
                                                    alignSpecial(container, chamber, index);
                                                    innerPieceWidth = pieces[index].getPieceAreaWidth();
                                                }
                                            }
                                        }
                                        else if (pieces[index].getNumClubs() == 1)
                                        {
                                            // One club: 0.65 tall, 0.7 otherwise.
                                            if (pieces[index].getTall())
                                            {
                                                // 0.65 of a 200-wide chamber is 130.
                                                while (innerPieceWidth / outerChamberWidth < 0.65 || contains(container, chamber, index))
                                                {
                                                    double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                    if (!(zoomAmount > 1.0))
                                                    {
                                                        zoomAmount = 2.0;
                                                    }
                                                    zoom(index, zoomAmount);
                                                    alignSpecial(container, chamber, index);
                                                    innerPieceWidth = pieces[index].getPieceAreaWidth();
                                                }
                                            }
                                            else
                                            {
                                                // 0.7 of a 200-wide chamber is 140.
                                                while (innerPieceWidth / outerChamberWidth < 0.7 || contains(container, chamber, index))
                                                {
                                                    double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                    if (!(zoomAmount > 1.0))
                                                    {
                                                        zoomAmount = 2.0;
                                                    }
                                                    zoom(index, zoomAmount);
                                                    alignSpecial(container, chamber, index);
                                                    innerPieceWidth = pieces[index].getPieceAreaWidth();
                                                }
                                            }
                                        }
                                        else
                                        {
                                            // Two or more clubs: 0.625 tall, 0.65 otherwise.
                                            if (pieces[index].getTall())
                                            {
                                                // 0.625 of a 200-wide chamber is 125.
                                                while (innerPieceWidth / outerChamberWidth < 0.625 || contains(container, chamber, index))
                                                {
                                                    double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                    if (!(zoomAmount > 1.0))
                                                    {
                                                        zoomAmount = 2.0;
                                                    }
                                                    zoom(index, zoomAmount);
                                                    alignSpecial(container, chamber, index);
                                                    innerPieceWidth = pieces[index].getPieceAreaWidth();
                                                }
                                            }
                                            else
                                            {
                                                // 0.65 of a 200-wide chamber is 130.
                                                while (innerPieceWidth / outerChamberWidth < 0.65 || contains(container, chamber, index))
                                                {
                                                    double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                    if (!(zoomAmount > 1.0))
                                                    {
                                                        zoomAmount = 2.0;
                                                    }
                                                    zoom(index, zoomAmount);
                                                    alignSpecial(container, chamber, index);
                                                    innerPieceWidth = pieces[index].getPieceAreaWidth();
                                                }
                                            }
                                        }
                                    }
                                    break;
                                // Type 6 uses the same chamber, club and tall split as type 5, and
                                // tall again takes the smaller share in every branch.
                                case 6:
                                    if (chamber == 1)
                                    {
                                        if (pieces[index].getNumClubs() == 0)
                                        {
                                            // Chamber 1 with no clubs: 0.65 tall, 0.75 otherwise.
                                            if (pieces[index].getTall())
                                            {
                                                // 0.65 of a 200-wide chamber is 130.
                                                while (innerPieceWidth / outerChamberWidth < 0.65 || contains(container, chamber, index))
                                                {
                                                    double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                    if (!(zoomAmount > 1.0))
                                                    {
                                                        zoomAmount = 2.0;
                                                    }
                                                    zoom(index, zoomAmount);
                                                    alignSpecial(container, chamber, index);
                                                    innerPieceWidth = pieces[index].getPieceAreaWidth();
                                                }
                                            }
                                            else
                                            {
                                                // 0.75 of a 200-wide chamber is 150.
                                                while (innerPieceWidth / outerChamberWidth < 0.75 || contains(container, chamber, index))
                                                {
                                                    double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                    if (!(zoomAmount > 1.0))
                                                    {
                                                        zoomAmount = 2.0;
                                                    }
                                                    zoom(index, zoomAmount);
                                                    alignSpecial(container, chamber, index);
                                                    innerPieceWidth = pieces[index].getPieceAreaWidth();
                                                }
                                            }
                                        }
                                        else if (pieces[index].getNumClubs() == 1)
                                        {
                                            // One club: 0.55 tall, 0.6 otherwise.
                                            if (pieces[index].getTall())
                                            {
                                                // 0.55 of a 200-wide chamber is 110.
                                                while (innerPieceWidth / outerChamberWidth < 0.55 || contains(container, chamber, index))
                                                {
                                                    double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                    if (!(zoomAmount > 1.0))
                                                    {
                                                        zoomAmount = 2.0;
                                                    }
                                                    zoom(index, zoomAmount);
                                                    alignSpecial(container, chamber, index);
                                                    innerPieceWidth = pieces[index].getPieceAreaWidth();
                                                }
                                            }
                                            else
                                            {
                                                // 0.6 of a 200-wide chamber is 120.
                                                while (innerPieceWidth / outerChamberWidth < 0.6 || contains(container, chamber, index))
                                                {
                                                    double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                    if (!(zoomAmount > 1.0))
                                                    {
                                                        zoomAmount = 2.0;
                                                    }
                                                    zoom(index, zoomAmount);
                                                    alignSpecial(container, chamber, index);
                                                    innerPieceWidth = pieces[index].getPieceAreaWidth();
                                                }
                                            }
                                        }
                                        else
                                        {
                                            // Two or more clubs: 0.59 tall, 0.65 otherwise.
                                            if (pieces[index].getTall())
                                            {
                                                // 0.59 of a 200-wide chamber is 118.
                                                while (innerPieceWidth / outerChamberWidth < 0.59 || contains(container, chamber, index))
                                                {
                                                    double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                    if (!(zoomAmount > 1.0))
                                                    {
                                                        zoomAmount = 2.0;
                                                    }
                                                    zoom(index, zoomAmount);
                                                    alignSpecial(container, chamber, index);
                                                    innerPieceWidth = pieces[index].getPieceAreaWidth();
                                                }
                                            }
                                            else
                                            {
                                                // 0.65 of a 200-wide chamber is 130.
                                                while (innerPieceWidth / outerChamberWidth < 0.65 || contains(container, chamber, index))
                                                {
                                                    double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                    if (!(zoomAmount > 1.0))
                                                    {
                                                        zoomAmount = 2.0;
                                                    }
                                                    zoom(index, zoomAmount);
                                                    alignSpecial(container, chamber, index);
                                                    innerPieceWidth = pieces[index].getPieceAreaWidth();
                                                }
                                            }
                                        }
                                    }
                                    else
                                    {
                                        if (pieces[index].getNumClubs() == 0)
                                        {
                                            // Chamber 2 with no clubs: 0.5 tall, 0.575 otherwise.
                                            // With no clubs these shares are smaller than in
                                            // chamber 1.
                                            if (pieces[index].getTall())
                                            {
                                                // 0.5 of a 200-wide chamber is 100.
                                                while (innerPieceWidth / outerChamberWidth < 0.5 || contains(container, chamber, index))
                                                {
                                                    double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                    if (!(zoomAmount > 1.0))
                                                    {
                                                        zoomAmount = 2.0;
                                                    }
                                                    zoom(index, zoomAmount);
                                                    alignSpecial(container, chamber, index);
                                                    innerPieceWidth = pieces[index].getPieceAreaWidth();
                                                }
                                            }
                                            else
                                            {
                                                // 0.575 of a 200-wide chamber is 115.
                                                while (innerPieceWidth / outerChamberWidth < 0.575 || contains(container, chamber, index))
                                                {
                                                    double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                    if (!(zoomAmount > 1.0))
                                                    {
                                                        zoomAmount = 2.0;
                                                    }
                                                    zoom(index, zoomAmount);
                                                    alignSpecial(container, chamber, index);
                                                    innerPieceWidth = pieces[index].getPieceAreaWidth();
                                                }
                                            }
                                        }
                                        else if (pieces[index].getNumClubs() == 1)
                                        {
                                            // One club: 0.55 tall, 0.6 otherwise, the same as in
                                            // chamber 1.
                                            if (pieces[index].getTall())
                                            {
                                                // 0.55 of a 200-wide chamber is 110.
                                                while (innerPieceWidth / outerChamberWidth < 0.55 || contains(container, chamber, index))
                                                {
                                                    double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                    if (!(zoomAmount > 1.0))
                                                    {
                                                        zoomAmount = 2.0;
                                                    }
                                                    zoom(index, zoomAmount);
                                                    alignSpecial(container, chamber, index);
                                                    innerPieceWidth = pieces[index].getPieceAreaWidth();
                                                }
                                            }
                                            else
                                            {
                                                // 0.6 of a 200-wide chamber is 120.
                                                while (innerPieceWidth / outerChamberWidth < 0.6 || contains(container, chamber, index))
                                                {
                                                    double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                    if (!(zoomAmount > 1.0))
                                                    {
                                                        zoomAmount = 2.0;
                                                    }
                                                    zoom(index, zoomAmount);
                                                    alignSpecial(container, chamber, index);
                                                    innerPieceWidth = pieces[index].getPieceAreaWidth();
                                                }
                                            }
                                        }
                                        else
                                        {
                                            // Two or more clubs: 0.625 tall, 0.65 otherwise.
                                            if (pieces[index].getTall())
                                            {
                                                // 0.625 of a 200-wide chamber is 125.
                                                while (innerPieceWidth / outerChamberWidth < 0.625 || contains(container, chamber, index))
                                                {
                                                    double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                    if (!(zoomAmount > 1.0))
                                                    {
                                                        zoomAmount = 2.0;
                                                    }
                                                    zoom(index, zoomAmount);
                                                    alignSpecial(container, chamber, index);
                                                    innerPieceWidth = pieces[index].getPieceAreaWidth();
                                                }
                                            }
                                            else
                                            {
                                                // 0.65 of a 200-wide chamber is 130.
                                                while (innerPieceWidth / outerChamberWidth < 0.65 || contains(container, chamber, index))
                                                {
                                                    double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                    if (!(zoomAmount > 1.0))
                                                    {
                                                        zoomAmount = 2.0;
                                                    }
                                                    zoom(index, zoomAmount);
                                                    alignSpecial(container, chamber, index);
                                                    innerPieceWidth = pieces[index].getPieceAreaWidth();
                                                }
                                            }
                                        }
                                    }
                                    break;
                                // There is no chamber split for type 7. Only 0, 1 and 2 clubs are
                                // handled, and other counts get no zoom. The shares are 0.55, 0.6
                                // and 0.65.
                                case 7:
                                    if (pieces[index].getNumClubs() == 0)
                                    {
                                        // 0.55 of a 200-wide chamber is 110.
                                        while (innerPieceWidth / outerChamberWidth < 0.55 || contains(container, chamber, index))
                                        {
                                            double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                            if (!(zoomAmount > 1.0))
                                            {
                                                zoomAmount = 2.0;
                                            }
                                            zoom(index, zoomAmount);
                                            alignSpecial(container, chamber, index);
                                            innerPieceWidth = pieces[index].getPieceAreaWidth();
                                        }
                                    }
                                    else if (pieces[index].getNumClubs() == 1)
                                    {
                                        // 0.6 of a 200-wide chamber is 120.
                                        while (innerPieceWidth / outerChamberWidth < 0.6 || contains(container, chamber, index))
                                        {
                                            double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                            if (!(zoomAmount > 1.0))
                                            {
                                                zoomAmount = 2.0;
                                            }
                                            zoom(index, zoomAmount);
                                            alignSpecial(container, chamber, index);
                                            innerPieceWidth = pieces[index].getPieceAreaWidth();
                                        }
                                    }
                                    else if (pieces[index].getNumClubs() == 2)
                                    {
                                        // 0.65 of a 200-wide chamber is 130.
                                        while (innerPieceWidth / outerChamberWidth < 0.65 || contains(container, chamber, index))
                                        {
                                            double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                            if (!(zoomAmount > 1.0))
                                            {
                                                zoomAmount = 2.0;
                                            }
                                            zoom(index, zoomAmount);
                                            alignSpecial(container, chamber, index);
                                            innerPieceWidth = pieces[index].getPieceAreaWidth();
                                        }
                                    }
                                    break;
                                // Type 23 splits by chamber and clubs, with no tall split. The
                                // final else of each chamber covers two or more clubs.
                                case 23:
                                    if (chamber == 1)
                                    {
                                        if (pieces[index].getNumClubs() == 0)
                                        {
                                            // Chamber 1 with no clubs uses 0.45, which is 90 of a
                                            // 200-wide chamber.
                                            while (innerPieceWidth / outerChamberWidth < 0.45 || contains(container, chamber, index))
                                            {
                                                double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                if (!(zoomAmount > 1.0))
                                                {
                                                    zoomAmount = 2.0;
                                                }
                                                zoom(index, zoomAmount);
                                                alignSpecial(container, chamber, index);
                                                innerPieceWidth = pieces[index].getPieceAreaWidth();
                                            }
                                        }
                                        else if (pieces[index].getNumClubs() == 1)
                                        {
                                            // Chamber 1 with one club uses 0.475, which is 95 of a
                                            // 200-wide chamber.
                                            while (innerPieceWidth / outerChamberWidth < 0.475 || contains(container, chamber, index))
                                            {
                                                double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                if (!(zoomAmount > 1.0))
                                                {
                                                    zoomAmount = 2.0;
                                                }
                                                zoom(index, zoomAmount);
                                                alignSpecial(container, chamber, index);
                                                innerPieceWidth = pieces[index].getPieceAreaWidth();
                                            }
                                        }
                                        else
                                        {
                                            // Two or more clubs keep the 0.475 share used for one
                                            // club.
                                            while (innerPieceWidth / outerChamberWidth < 0.475 || contains(container, chamber, index))
                                            {
                                                double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                if (!(zoomAmount > 1.0))
                                                {
                                                    zoomAmount = 2.0;
                                                }
                                                zoom(index, zoomAmount);
                                                alignSpecial(container, chamber, index);
                                                innerPieceWidth = pieces[index].getPieceAreaWidth();
                                            }
                                        }
                                    }
                                    else
                                    {
                                        if (pieces[index].getNumClubs() == 0)
                                        {
                                            // Chamber 2 with no clubs uses 0.475, which is 95 of a
                                            // 200-wide chamber.
                                            while (innerPieceWidth / outerChamberWidth < 0.475 || contains(container, chamber, index))
                                            {
                                                double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                if (!(zoomAmount > 1.0))
                                                {
                                                    zoomAmount = 2.0;
                                                }
                                                zoom(index, zoomAmount);
                                                alignSpecial(container, chamber, index);
                                                innerPieceWidth = pieces[index].getPieceAreaWidth();
                                            }
                                        }
                                        else if (pieces[index].getNumClubs() == 1)
                                        {
                                            // Chamber 2 with one club uses 0.525, which is 105 of
                                            // a 200-wide chamber.
                                            while (innerPieceWidth / outerChamberWidth < 0.525 || contains(container, chamber, index))
                                            {
                                                double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                if (!(zoomAmount > 1.0))
                                                {
                                                    zoomAmount = 2.0;
                                                }
                                                zoom(index, zoomAmount);
                                                alignSpecial(container, chamber, index);
                                                innerPieceWidth = pieces[index].getPieceAreaWidth();
                                            }
                                        }
                                        else
                                        {
                                            // Chamber 2 with two or more clubs uses 0.55, which is
                                            // 110 of a 200-wide chamber.
                                            while (innerPieceWidth / outerChamberWidth < 0.55 || contains(container, chamber, index))
                                            {
                                                double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                if (!(zoomAmount > 1.0))
                                                {
                                                    zoomAmount = 2.0;
                                                }
                                                zoom(index, zoomAmount);
                                                alignSpecial(container, chamber, index);
                                                innerPieceWidth = pieces[index].getPieceAreaWidth();
                                            }
                                        }
                                    }
                                    break;
                            }
                            break;
                        // In a type 4 container, types 1, 2, 4, 6 and 7 go by containment alone.
                        // Types 3, 5 and 23 also need a minimum share before stepping can stop.
                        case 4:
                            switch (pieces[index].getType())
                            {
                                // Containment alone.
                                case 1:
                                    while (contains(container, chamber, index))
                                    {
                                        double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                        if (!(zoomAmount > 1.0))
                                        {
                                            zoomAmount = 2.0;
                                        }
                                        zoom(index, zoomAmount);
                                        alignSpecial(container, chamber, index);
                                        innerPieceWidth = pieces[index].getPieceAreaWidth();
                                    }
                                    break;
                                // Containment alone.
                                case 2:
                                    while (contains(container, chamber, index))
                                    {
                                        double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                        if (!(zoomAmount > 1.0))
                                        {
                                            zoomAmount = 2.0;
                                        }
                                        zoom(index, zoomAmount);
                                        alignSpecial(container, chamber, index);
                                        innerPieceWidth = pieces[index].getPieceAreaWidth();
                                    }
                                    break;
                                // Only 0, 1 and 2 clubs are handled for type 3, and other counts
                                // get no zoom. One club has no chamber split.
                                case 3:
                                    if (pieces[index].getNumClubs() == 0)
                                    {
                                        if (chamber == 1)
                                        {
                                            // Chamber 1 with no clubs uses 0.75, which is 150 of a
                                            // 200-wide chamber.
                                            while (innerPieceWidth / outerChamberWidth < 0.75 || contains(container, chamber, index))
                                            {
                                                double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                if (!(zoomAmount > 1.0))
                                                {
                                                    zoomAmount = 2.0;
                                                }
                                                zoom(index, zoomAmount);
                                                alignSpecial(container, chamber, index);
                                                innerPieceWidth = pieces[index].getPieceAreaWidth();
                                            }
                                        }
                                        else
                                        {
                                            // Chamber 2 with no clubs uses 0.77, which is 154 of a
                                            // 200-wide chamber.
                                            while (innerPieceWidth / outerChamberWidth < 0.77 || contains(container, chamber, index))
                                            {
                                                double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                if (!(zoomAmount > 1.0))
                                                {
                                                    zoomAmount = 2.0;
                                                }
                                                zoom(index, zoomAmount);
                                                alignSpecial(container, chamber, index);
                                                innerPieceWidth = pieces[index].getPieceAreaWidth();
                                            }
                                        }
                                    }
                                    else if (pieces[index].getNumClubs() == 1)
                                    {
                                        // One club uses 0.85 in either chamber, which is 170 of a
                                        // 200-wide chamber.
                                        while (innerPieceWidth / outerChamberWidth < 0.85 || contains(container, chamber, index))
                                        {
                                            double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                            if (!(zoomAmount > 1.0))
                                            {
                                                zoomAmount = 2.0;
                                            }
                                            zoom(index, zoomAmount);
                                            alignSpecial(container, chamber, index);
                                            innerPieceWidth = pieces[index].getPieceAreaWidth();
                                        }
                                    }
                                    else if (pieces[index].getNumClubs() == 2)
                                    {
                                        if (chamber == 1)
                                        {
                                            // Chamber 1 with two clubs uses 0.75, the same as with
                                            // none.
                                            while (innerPieceWidth / outerChamberWidth < 0.75 || contains(container, chamber, index))
                                            {
                                                double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                if (!(zoomAmount > 1.0))
                                                {
                                                    zoomAmount = 2.0;
                                                }
                                                zoom(index, zoomAmount);
                                                alignSpecial(container, chamber, index);
                                                innerPieceWidth = pieces[index].getPieceAreaWidth();
                                            }
                                        }
                                        else
                                        {
                                            // Chamber 2 with two clubs uses 0.775, which is 155 of
                                            // a 200-wide chamber.
                                            while (innerPieceWidth / outerChamberWidth < 0.775 || contains(container, chamber, index))
                                            {
                                                double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                if (!(zoomAmount > 1.0))
                                                {
                                                    zoomAmount = 2.0;
                                                }
                                                zoom(index, zoomAmount);
                                                alignSpecial(container, chamber, index);
                                                innerPieceWidth = pieces[index].getPieceAreaWidth();
                                            }
                                        }
                                    }
                                    break;
                                // Containment alone.
                                case 4:
                                    while (contains(container, chamber, index))
                                    {
                                        double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                        if (!(zoomAmount > 1.0))
                                        {
                                            zoomAmount = 2.0;
                                        }
                                        zoom(index, zoomAmount);
                                        alignSpecial(container, chamber, index);
                                        innerPieceWidth = pieces[index].getPieceAreaWidth();
                                    }
                                    break;
                                // Type 5 splits by chamber, clubs and tall. Tall takes the smaller
                                // share in every branch, and the final else of each chamber covers
                                // two or more clubs.
                                case 5:
                                    if (chamber == 1)
                                    {
                                        if (pieces[index].getNumClubs() == 0)
                                        {
                                            // Chamber 1 with no clubs: 0.65 tall, 0.75 otherwise.
                                            if (pieces[index].getTall())
                                            {
                                                // 0.65 of a 200-wide chamber is 130.
                                                while (innerPieceWidth / outerChamberWidth < 0.65 || contains(container, chamber, index))
                                                {
                                                    double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                    if (!(zoomAmount > 1.0))
                                                    {
                                                        zoomAmount = 2.0;
                                                    }
                                                    zoom(index, zoomAmount);
                                                    alignSpecial(container, chamber, index);
                                                    innerPieceWidth = pieces[index].getPieceAreaWidth();
                                                }
                                            }
                                            else
                                            {
                                                // 0.75 of a 200-wide chamber is 150.
                                                while (innerPieceWidth / outerChamberWidth < 0.75 || contains(container, chamber, index))
                                                {
                                                    double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                    if (!(zoomAmount > 1.0))
                                                    {
                                                        zoomAmount = 2.0;
                                                    }
                                                    zoom(index, zoomAmount);
                                                    alignSpecial(container, chamber, index);
                                                    innerPieceWidth = pieces[index].getPieceAreaWidth();
                                                }
                                            }
                                        }
                                        else if (pieces[index].getNumClubs() == 1)
                                        {
                                            // One club: 0.55 tall, 0.6 otherwise.
                                            if (pieces[index].getTall())
                                            {
                                                // 0.55 of a 200-wide chamber is 110.
                                                while (innerPieceWidth / outerChamberWidth < 0.55 || contains(container, chamber, index))
                                                {
                                                    double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                    if (!(zoomAmount > 1.0))
                                                    {
                                                        zoomAmount = 2.0;
                                                    }
                                                    zoom(index, zoomAmount);
                                                    alignSpecial(container, chamber, index);
                                                    innerPieceWidth = pieces[index].getPieceAreaWidth();
                                                }
                                            }
                                            else
                                            {
                                                // 0.6 of a 200-wide chamber is 120.
                                                while (innerPieceWidth / outerChamberWidth < 0.6 || contains(container, chamber, index))
                                                {
                                                    double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                    if (!(zoomAmount > 1.0))
                                                    {
                                                        zoomAmount = 2.0;
                                                    }
                                                    zoom(index, zoomAmount);
                                                    alignSpecial(container, chamber, index);
                                                    innerPieceWidth = pieces[index].getPieceAreaWidth();
                                                }
                                            }
                                        }
                                        else
                                        {
                                            // Two or more clubs: 0.59 tall, 0.65 otherwise.
                                            if (pieces[index].getTall())
                                            {
                                                // 0.59 of a 200-wide chamber is 118.
                                                while (innerPieceWidth / outerChamberWidth < 0.59 || contains(container, chamber, index))
                                                {
                                                    double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                    if (!(zoomAmount > 1.0))
                                                    {
                                                        zoomAmount = 2.0;
                                                    }
                                                    zoom(index, zoomAmount);
                                                    alignSpecial(container, chamber, index);
                                                    innerPieceWidth = pieces[index].getPieceAreaWidth();
                                                }
                                            }
                                            else
                                            {
                                                // 0.65 of a 200-wide chamber is 130.
                                                while (innerPieceWidth / outerChamberWidth < 0.65 || contains(container, chamber, index))
                                                {
                                                    double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                    if (!(zoomAmount > 1.0))
                                                    {
                                                        zoomAmount = 2.0;
                                                    }
                                                    zoom(index, zoomAmount);
                                                    alignSpecial(container, chamber, index);
                                                    innerPieceWidth = pieces[index].getPieceAreaWidth();
                                                }
                                            }
                                        }
                                    }
                                    else
                                    {
                                        if (pieces[index].getNumClubs() == 0)
                                        {
                                            // Chamber 2 with no clubs: 0.525 tall, 0.725
                                            // otherwise, the widest gap between tall and not tall
                                            // in this container.
                                            if (pieces[index].getTall())
                                            {
                                                // 0.525 of a 200-wide chamber is 105.
                                                while (innerPieceWidth / outerChamberWidth < 0.525 || contains(container, chamber, index))
                                                {
                                                    double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                    if (!(zoomAmount > 1.0))
                                                    {
                                                        zoomAmount = 2.0;
                                                    }
                                                    zoom(index, zoomAmount);
                                                    alignSpecial(container, chamber, index);
                                                    innerPieceWidth = pieces[index].getPieceAreaWidth();
                                                }
                                            }
                                            else
                                            {
                                                // 0.725 of a 200-wide chamber is 145.
                                                while (innerPieceWidth / outerChamberWidth < 0.725 || contains(container, chamber, index))
                                                {
                                                    double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                    if (!(zoomAmount > 1.0))
                                                    {
                                                        zoomAmount = 2.0;
                                                    }
                                                    zoom(index, zoomAmount);
                                                    alignSpecial(container, chamber, index);
                                                    innerPieceWidth = pieces[index].getPieceAreaWidth();
                                                }
                                            }
                                        }
                                        else if (pieces[index].getNumClubs() == 1)
                                        {
                                            // One club: 0.65 tall, 0.7 otherwise.
                                            if (pieces[index].getTall())
                                            {
                                                // 0.65 of a 200-wide chamber is 130.
                                                while (innerPieceWidth / outerChamberWidth < 0.65 || contains(container, chamber, index))
                                                {
                                                    double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                    if (!(zoomAmount > 1.0))
                                                    {
                                                        zoomAmount = 2.0;
                                                    }
                                                    zoom(index, zoomAmount);
                                                    alignSpecial(container, chamber, index);
                                                    innerPieceWidth = pieces[index].getPieceAreaWidth();
                                                }
                                            }
                                            else
                                            {
                                                // 0.7 of a 200-wide chamber is 140.
                                                while (innerPieceWidth / outerChamberWidth < 0.7 || contains(container, chamber, index))
                                                {
                                                    double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                    if (!(zoomAmount > 1.0))
                                                    {
                                                        zoomAmount = 2.0;
                                                    }
                                                    zoom(index, zoomAmount);
                                                    alignSpecial(container, chamber, index);
                                                    innerPieceWidth = pieces[index].getPieceAreaWidth();
                                                }
                                            }
                                        }
                                        else
                                        {
                                            // Two or more clubs: 0.625 tall, 0.65 otherwise.
                                            if (pieces[index].getTall())
                                            {
                                                // 0.625 of a 200-wide chamber is 125.
                                                while (innerPieceWidth / outerChamberWidth < 0.625 || contains(container, chamber, index))
                                                {
                                                    double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                    if (!(zoomAmount > 1.0))
                                                    {
                                                        zoomAmount = 2.0;
                                                    }
                                                    zoom(index, zoomAmount);
                                                    alignSpecial(container, chamber, index);
                                                    innerPieceWidth = pieces[index].getPieceAreaWidth();
                                                }
                                            }
                                            else
                                            {
                                                // 0.65 of a 200-wide chamber is 130.
                                                while (innerPieceWidth / outerChamberWidth < 0.65 || contains(container, chamber, index))
                                                {
                                                    double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                    if (!(zoomAmount > 1.0))
                                                    {
                                                        zoomAmount = 2.0;
                                                    }
                                                    zoom(index, zoomAmount);
                                                    alignSpecial(container, chamber, index);
                                                    innerPieceWidth = pieces[index].getPieceAreaWidth();
                                                }
                                            }
                                        }
                                    }
                                    break;
                                // Containment alone.
                                case 6:
                                    while (contains(container, chamber, index))
                                    {
                                        double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                        if (!(zoomAmount > 1.0))
                                        {
                                            zoomAmount = 2.0;
                                        }
                                        zoom(index, zoomAmount);
                                        alignSpecial(container, chamber, index);
                                        innerPieceWidth = pieces[index].getPieceAreaWidth();
                                    }
                                    break;
                                // Containment alone, whatever the club count.
                                case 7:
                                    while (contains(container, chamber, index))
                                    {
                                        double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                        if (!(zoomAmount > 1.0))
                                        {
                                            zoomAmount = 2.0;
                                        }
                                        zoom(index, zoomAmount);
                                        alignSpecial(container, chamber, index);
                                        innerPieceWidth = pieces[index].getPieceAreaWidth();
                                    }
                                    break;
                                // Type 23 splits by chamber and clubs. Chamber 2 takes a share 0.1
                                // below chamber 1 for each club count.
                                case 23:
                                    if (chamber == 1)
                                    {
                                        if (pieces[index].getNumClubs() == 0)
                                        {
                                            // Chamber 1 with no clubs uses 0.45, which is 90 of a
                                            // 200-wide chamber.
                                            while (innerPieceWidth / outerChamberWidth < 0.45 || contains(container, chamber, index))
                                            {
                                                double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                if (!(zoomAmount > 1.0))
                                                {
                                                    zoomAmount = 2.0;
                                                }
                                                zoom(index, zoomAmount);
                                                alignSpecial(container, chamber, index);
                                                innerPieceWidth = pieces[index].getPieceAreaWidth();
                                            }
                                        }
                                        else if (pieces[index].getNumClubs() == 1)
                                        {
                                            // Chamber 1 with one club uses 0.5, which is 100 of a
                                            // 200-wide chamber.
                                            while (innerPieceWidth / outerChamberWidth < 0.5 || contains(container, chamber, index))
                                            {
                                                double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                if (!(zoomAmount > 1.0))
                                                {
                                                    zoomAmount = 2.0;
                                                }
                                                zoom(index, zoomAmount);
                                                alignSpecial(container, chamber, index);
                                                innerPieceWidth = pieces[index].getPieceAreaWidth();
                                            }
                                        }
                                        else
                                        {
                                            // Chamber 1 with two or more clubs uses 0.55, which is
                                            // 110 of a 200-wide chamber.
                                            while (innerPieceWidth / outerChamberWidth < 0.55 || contains(container, chamber, index))
                                            {
                                                double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                if (!(zoomAmount > 1.0))
                                                {
                                                    zoomAmount = 2.0;
                                                }
                                                zoom(index, zoomAmount);
                                                alignSpecial(container, chamber, index);
                                                innerPieceWidth = pieces[index].getPieceAreaWidth();
                                            }
                                        }
                                    }
                                    else
                                    {
                                        if (pieces[index].getNumClubs() == 0)
                                        {
                                            // Chamber 2 with no clubs uses 0.35, which is 70 of a
                                            // 200-wide chamber.
                                            while (innerPieceWidth / outerChamberWidth < 0.35 || contains(container, chamber, index))
                                            {
                                                double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                if (!(zoomAmount > 1.0))
                                                {
                                                    zoomAmount = 2.0;
                                                }
                                                zoom(index, zoomAmount);
                                                alignSpecial(container, chamber, index);
                                                innerPieceWidth = pieces[index].getPieceAreaWidth();
                                            }
                                        }
                                        else if (pieces[index].getNumClubs() == 1)
                                        {
                                            // Chamber 2 with one club uses 0.4, which is 80 of a
                                            // 200-wide chamber.
                                            while (innerPieceWidth / outerChamberWidth < 0.4 || contains(container, chamber, index))
                                            {
                                                double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                if (!(zoomAmount > 1.0))
                                                {
                                                    zoomAmount = 2.0;
                                                }
                                                zoom(index, zoomAmount);
                                                alignSpecial(container, chamber, index);
                                                innerPieceWidth = pieces[index].getPieceAreaWidth();
                                            }
                                        }
                                        else
                                        {
                                            // Chamber 2 with two or more clubs uses 0.45, which is
                                            // 90 of a 200-wide chamber.
                                            while (innerPieceWidth / outerChamberWidth < 0.45 || contains(container, chamber, index))
                                            {
                                                double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                if (!(zoomAmount > 1.0))
                                                {
                                                    zoomAmount = 2.0;
                                                }
                                                zoom(index, zoomAmount);
                                                alignSpecial(container, chamber, index);
                                                innerPieceWidth = pieces[index].getPieceAreaWidth();
                                            }
                                        }
                                    }
                                    break;
                            }
                            break;
                        // Type 5 and type 6 containers do not call contains. They test three
                        // corners of the piece area against DomeBowl0 of the container. Each
                        // corner is pushed out by extraPadding and converted from scene to
                        // DomeBowl0 local coordinates before the test.
                        case 5:
                            switch (pieces[index].getType())
                            {
                                case 1:
                                    // The corners tested are top left moved by (-1, -1), bottom
                                    // left by (-1, +1) and bottom right by (+1, +1). The corner
                                    // part holds only while all three points are inside. Stepping
                                    // stops once the area is at least 0.8 of the chamber and at
                                    // least one padded corner falls outside, for example at 160 of
                                    // a 200-wide chamber.
                                    while (innerPieceWidth / outerChamberWidth < 0.8 || (pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaTopLeftX() - extraPadding, pieces[index].getPieceAreaTopLeftY() - extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomLeftX() - extraPadding, pieces[index].getPieceAreaBottomLeftY() + extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomRightX() + extraPadding, pieces[index].getPieceAreaBottomRightY() + extraPadding))))
                                    {
                                        // Same step rule as above, except that a width of 100 or
                                        // less, or NaN, gives a step of 1.0 here instead of 2.0.
                                        // Example: width 60 gives 0.6, which becomes 1.0.
                                        double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                        if (!(zoomAmount > 1.0))
                                        {
                                            zoomAmount = 1.0;
                                        }
                                        zoom(index, zoomAmount);
                                        alignSpecial(container, chamber, index);
                                        innerPieceWidth = pieces[index].getPieceAreaWidth();
                                    }
                                    break;
                                case 2:
                                    // For this type 2 piece, stepping stops once the area reaches
                                    // 0.6 of the chamber and at least one padded corner is outside
                                    // DomeBowl0. In a 200-wide chamber that means at least 120.
                                    while (pieces[index].getType() != 7 && innerPieceWidth / outerChamberWidth < 0.6 || pieces[index].getType() == 7 && innerPieceWidth / outerChamberWidth < 0.325 || pieces[index].getType() == 3 && innerPieceWidth / outerChamberWidth < 0.8 || (pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaTopLeftX() - extraPadding, pieces[index].getPieceAreaTopLeftY() - extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomLeftX() - extraPadding, pieces[index].getPieceAreaBottomLeftY() + extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomRightX() + extraPadding, pieces[index].getPieceAreaBottomRightY() + extraPadding))))
                                    {
                                        double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                        if (!(zoomAmount > 1.0))
                                        {
                                            zoomAmount = 1.0;
                                        }
                                        zoom(index, zoomAmount);
                                        alignSpecial(container, chamber, index);
                                        innerPieceWidth = pieces[index].getPieceAreaWidth();
                                    }
                                    break;
                                case 3:
                                    // For type 3 the share goes 0.84, 0.95, 0.95 as clubs go 0, 1,
                                    // 2 or more.
                                    if (pieces[index].getNumClubs() == 0)
                                    {
                                        // Stops once the area reaches 0.84 of the chamber, which
                                        // is 168 of 200.
                                        while (innerPieceWidth / outerChamberWidth < 0.84 || innerPieceWidth / outerChamberWidth < 0.84 && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaTopLeftX() - extraPadding, pieces[index].getPieceAreaTopLeftY() - extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomLeftX() - extraPadding, pieces[index].getPieceAreaBottomLeftY() + extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomRightX() + extraPadding, pieces[index].getPieceAreaBottomRightY() + extraPadding)))
                                        {
                                            double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                            if (!(zoomAmount > 1.0))
                                            {
                                                zoomAmount = 1.0;
                                            }
                                            zoom(index, zoomAmount);
                                            alignSpecial(container, chamber, index);
                                            innerPieceWidth = pieces[index].getPieceAreaWidth();
                                        }
                                    }
                                    else if (pieces[index].getNumClubs() == 1)
                                    {
                                        // Needs 0.95 of the chamber, which is 190 of 200, and a
                                        // padded corner outside DomeBowl0.
                                        while (innerPieceWidth / outerChamberWidth < 0.95 || (pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaTopLeftX() - extraPadding, pieces[index].getPieceAreaTopLeftY() - extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomLeftX() - extraPadding, pieces[index].getPieceAreaBottomLeftY() + extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomRightX() + extraPadding, pieces[index].getPieceAreaBottomRightY() + extraPadding))))
                                        {
                                            double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                            if (!(zoomAmount > 1.0))
                                            {
                                                zoomAmount = 1.0;
                                            }
                                            zoom(index, zoomAmount);
                                            alignSpecial(container, chamber, index);
                                            innerPieceWidth = pieces[index].getPieceAreaWidth();
                                        }
                                    }
                                    else
                                    {
                                        // Same as one club: 0.95 and a padded corner outside.
                                        while (innerPieceWidth / outerChamberWidth < 0.95 || (pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaTopLeftX() - extraPadding, pieces[index].getPieceAreaTopLeftY() - extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomLeftX() - extraPadding, pieces[index].getPieceAreaBottomLeftY() + extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomRightX() + extraPadding, pieces[index].getPieceAreaBottomRightY() + extraPadding))))
                                        {
                                            double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                            if (!(zoomAmount > 1.0))
                                            {
                                                zoomAmount = 1.0;
                                            }
                                            zoom(index, zoomAmount);
                                            alignSpecial(container, chamber, index);
                                            innerPieceWidth = pieces[index].getPieceAreaWidth();
                                        }
                                    }
                                    break;
                                case 4:
                                    // For type 4 the shares are 0.8, 0.8 and 0.75. With one club
                                    // the width share alone decides when stepping stops.
                                    if (pieces[index].getNumClubs() == 0)
                                    {
                                        // Needs 0.8 of the chamber, which is 160 of 200, and a
                                        // padded corner outside DomeBowl0.
                                        while (innerPieceWidth / outerChamberWidth < 0.8 || (pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaTopLeftX() - extraPadding, pieces[index].getPieceAreaTopLeftY() - extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomLeftX() - extraPadding, pieces[index].getPieceAreaBottomLeftY() + extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomRightX() + extraPadding, pieces[index].getPieceAreaBottomRightY() + extraPadding))))
                                        {
                                            double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                            if (!(zoomAmount > 1.0))
                                            {
                                                zoomAmount = 1.0;
                                            }
                                            zoom(index, zoomAmount);
                                            alignSpecial(container, chamber, index);
                                            innerPieceWidth = pieces[index].getPieceAreaWidth();
                                        }
                                    }
                                    else if (pieces[index].getNumClubs() == 1)
                                    {
                                        // Stops once the area reaches 0.8 of the chamber.
                                        while (innerPieceWidth / outerChamberWidth < 0.8 || innerPieceWidth / outerChamberWidth < 0.8 && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaTopLeftX() - extraPadding, pieces[index].getPieceAreaTopLeftY() - extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomLeftX() - extraPadding, pieces[index].getPieceAreaBottomLeftY() + extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomRightX() + extraPadding, pieces[index].getPieceAreaBottomRightY() + extraPadding)))
                                        {
                                            double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                            if (!(zoomAmount > 1.0))
                                            {
                                                zoomAmount = 1.0;
                                            }
                                            zoom(index, zoomAmount);
                                            alignSpecial(container, chamber, index);
                                            innerPieceWidth = pieces[index].getPieceAreaWidth();
                                        }
                                    }
                                    else
                                    {
                                        // Needs 0.75 of the chamber, which is 150 of 200, and a
                                        // padded corner outside DomeBowl0.
                                        while (innerPieceWidth / outerChamberWidth < 0.75 || (pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaTopLeftX() - extraPadding, pieces[index].getPieceAreaTopLeftY() - extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomLeftX() - extraPadding, pieces[index].getPieceAreaBottomLeftY() + extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomRightX() + extraPadding, pieces[index].getPieceAreaBottomRightY() + extraPadding))))
                                        {
                                            double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                            if (!(zoomAmount > 1.0))
                                            {
                                                zoomAmount = 1.0;
                                            }
                                            zoom(index, zoomAmount);
                                            alignSpecial(container, chamber, index);
                                            innerPieceWidth = pieces[index].getPieceAreaWidth();
                                        }
                                    }
                                    break;
                                case 5:
                                    // For type 5 there is no tall split in this container. The
                                    // share falls as clubs are added: 0.8, 0.6, 0.5.
                                    if (pieces[index].getNumClubs() == 0)
                                    {
                                        // Needs 0.8 of the chamber, which is 160 of 200, and a
                                        // padded corner outside.
                                        while (innerPieceWidth / outerChamberWidth < 0.8 || (pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaTopLeftX() - extraPadding, pieces[index].getPieceAreaTopLeftY() - extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomLeftX() - extraPadding, pieces[index].getPieceAreaBottomLeftY() + extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomRightX() + extraPadding, pieces[index].getPieceAreaBottomRightY() + extraPadding))))
                                        {
                                            double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                            if (!(zoomAmount > 1.0))
                                            {
                                                zoomAmount = 1.0;
                                            }
                                            zoom(index, zoomAmount);
                                            alignSpecial(container, chamber, index);
                                            innerPieceWidth = pieces[index].getPieceAreaWidth();
                                        }
                                    }
                                    else if (pieces[index].getNumClubs() == 1)
                                    {
                                        // Needs 0.6 of the chamber, which is 120 of 200, and a
                                        // padded corner outside.
                                        while (innerPieceWidth / outerChamberWidth < 0.6 || (pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaTopLeftX() - extraPadding, pieces[index].getPieceAreaTopLeftY() - extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomLeftX() - extraPadding, pieces[index].getPieceAreaBottomLeftY() + extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomRightX() + extraPadding, pieces[index].getPieceAreaBottomRightY() + extraPadding))))
                                        {
                                            double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                            if (!(zoomAmount > 1.0))
                                            {
                                                zoomAmount = 1.0;
                                            }
                                            zoom(index, zoomAmount);
                                            alignSpecial(container, chamber, index);
                                            innerPieceWidth = pieces[index].getPieceAreaWidth();
                                        }
                                    }
                                    else
                                    {
                                        // Needs 0.5 of the chamber, which is 100 of 200, and a
                                        // padded corner outside.
                                        while (innerPieceWidth / outerChamberWidth < 0.5 || (pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaTopLeftX() - extraPadding, pieces[index].getPieceAreaTopLeftY() - extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomLeftX() - extraPadding, pieces[index].getPieceAreaBottomLeftY() + extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomRightX() + extraPadding, pieces[index].getPieceAreaBottomRightY() + extraPadding))))
                                        {
                                            double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                            if (!(zoomAmount > 1.0))
                                            {
                                                zoomAmount = 1.0;
                                            }
                                            zoom(index, zoomAmount);
                                            alignSpecial(container, chamber, index);
                                            innerPieceWidth = pieces[index].getPieceAreaWidth();
                                        }
                                    }
                                    break;
                                case 6:
                                    // For type 6 every club count stops on the width share alone,
                                    // at 0.7 of the chamber, which is 140 of 200.
                                    if (pieces[index].getNumClubs() == 0)
                                    {
                                        // Stops once the area reaches 0.7 of the chamber.
                                        while (innerPieceWidth / outerChamberWidth < 0.7 || innerPieceWidth / outerChamberWidth < 0.7 && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaTopLeftX() - extraPadding, pieces[index].getPieceAreaTopLeftY() - extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomLeftX() - extraPadding, pieces[index].getPieceAreaBottomLeftY() + extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomRightX() + extraPadding, pieces[index].getPieceAreaBottomRightY() + extraPadding)))
                                        {
                                            double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                            if (!(zoomAmount > 1.0))
                                            {
                                                zoomAmount = 1.0;
                                            }
                                            zoom(index, zoomAmount);
                                            alignSpecial(container, chamber, index);
                                            innerPieceWidth = pieces[index].getPieceAreaWidth();
                                        }
                                    }
                                    else if (pieces[index].getNumClubs() == 1)
                                    {
                                        // Same 0.7 stop as with no clubs.
                                        while (innerPieceWidth / outerChamberWidth < 0.7 || innerPieceWidth / outerChamberWidth < 0.7 && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaTopLeftX() - extraPadding, pieces[index].getPieceAreaTopLeftY() - extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomLeftX() - extraPadding, pieces[index].getPieceAreaBottomLeftY() + extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomRightX() + extraPadding, pieces[index].getPieceAreaBottomRightY() + extraPadding)))
                                        {
                                            double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                            if (!(zoomAmount > 1.0))
                                            {
                                                zoomAmount = 1.0;
                                            }
                                            zoom(index, zoomAmount);
                                            alignSpecial(container, chamber, index);
                                            innerPieceWidth = pieces[index].getPieceAreaWidth();
                                        }
                                    }
                                    else
                                    {
                                        // Same 0.7 stop as with no clubs.
                                        while (innerPieceWidth / outerChamberWidth < 0.7 || innerPieceWidth / outerChamberWidth < 0.7 && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaTopLeftX() - extraPadding, pieces[index].getPieceAreaTopLeftY() - extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomLeftX() - extraPadding, pieces[index].getPieceAreaBottomLeftY() + extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomRightX() + extraPadding, pieces[index].getPieceAreaBottomRightY() + extraPadding)))
                                        {
                                            double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                            if (!(zoomAmount > 1.0))
                                            {
                                                zoomAmount = 1.0;
                                            }
                                            zoom(index, zoomAmount);
                                            alignSpecial(container, chamber, index);
                                            innerPieceWidth = pieces[index].getPieceAreaWidth();
                                        }
                                    }
                                    break;
                                case 7:
                                    // For type 7 every club count needs 0.7 of the chamber and a
                                    // padded corner outside DomeBowl0.
                                    if (pieces[index].getNumClubs() == 0)
                                    {
                                        // 0.7 of a 200-wide chamber is 140.
                                        while (innerPieceWidth / outerChamberWidth < 0.7 || (pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaTopLeftX() - extraPadding, pieces[index].getPieceAreaTopLeftY() - extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomLeftX() - extraPadding, pieces[index].getPieceAreaBottomLeftY() + extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomRightX() + extraPadding, pieces[index].getPieceAreaBottomRightY() + extraPadding))))
                                        {
                                            double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                            if (!(zoomAmount > 1.0))
                                            {
                                                zoomAmount = 1.0;
                                            }
                                            zoom(index, zoomAmount);
                                            alignSpecial(container, chamber, index);
                                            innerPieceWidth = pieces[index].getPieceAreaWidth();
                                        }
                                    }
                                    else if (pieces[index].getNumClubs() == 1)
                                    {
                                        while (innerPieceWidth / outerChamberWidth < 0.7 || (pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaTopLeftX() - extraPadding, pieces[index].getPieceAreaTopLeftY() - extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomLeftX() - extraPadding, pieces[index].getPieceAreaBottomLeftY() + extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomRightX() + extraPadding, pieces[index].getPieceAreaBottomRightY() + extraPadding))))
                                        {
                                            double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                            if (!(zoomAmount > 1.0))
                                            {
                                                zoomAmount = 1.0;
                                            }
                                            zoom(index, zoomAmount);
                                            alignSpecial(container, chamber, index);
                                            innerPieceWidth = pieces[index].getPieceAreaWidth();
                                        }
                                    }
                                    else
                                    {
                                        while (innerPieceWidth / outerChamberWidth < 0.7 || (pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaTopLeftX() - extraPadding, pieces[index].getPieceAreaTopLeftY() - extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomLeftX() - extraPadding, pieces[index].getPieceAreaBottomLeftY() + extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomRightX() + extraPadding, pieces[index].getPieceAreaBottomRightY() + extraPadding))))
                                        {
                                            double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                            if (!(zoomAmount > 1.0))
                                            {
                                                zoomAmount = 1.0;
                                            }
                                            zoom(index, zoomAmount);
                                            alignSpecial(container, chamber, index);
                                            innerPieceWidth = pieces[index].getPieceAreaWidth();
                                        }
                                    }
                                    break;
                                case 23:
                                    // For type 23 the shares are 0.6, 0.7 and 0.75, each with the
                                    // padded corner test.
                                    if (pieces[index].getNumClubs() == 0)
                                    {
                                        // 0.6 of a 200-wide chamber is 120.
                                        while (innerPieceWidth / outerChamberWidth < 0.6 || (pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaTopLeftX() - extraPadding, pieces[index].getPieceAreaTopLeftY() - extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomLeftX() - extraPadding, pieces[index].getPieceAreaBottomLeftY() + extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomRightX() + extraPadding, pieces[index].getPieceAreaBottomRightY() + extraPadding))))
                                        {
                                            double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                            if (!(zoomAmount > 1.0))
                                            {
                                                zoomAmount = 1.0;
                                            }
                                            zoom(index, zoomAmount);
                                            alignSpecial(container, chamber, index);
                                            innerPieceWidth = pieces[index].getPieceAreaWidth();
                                        }
                                    }
                                    else if (pieces[index].getNumClubs() == 1)
                                    {
                                        // 0.7 of a 200-wide chamber is 140.
                                        while (innerPieceWidth / outerChamberWidth < 0.7 || (pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaTopLeftX() - extraPadding, pieces[index].getPieceAreaTopLeftY() - extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomLeftX() - extraPadding, pieces[index].getPieceAreaBottomLeftY() + extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomRightX() + extraPadding, pieces[index].getPieceAreaBottomRightY() + extraPadding))))
                                        {
                                            double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                            if (!(zoomAmount > 1.0))
                                            {
                                                zoomAmount = 1.0;
                                            }
                                            zoom(index, zoomAmount);
                                            alignSpecial(container, chamber, index);
                                            innerPieceWidth = pieces[index].getPieceAreaWidth();
                                        }
                                    }
                                    else
                                    {
                                        // 0.75 of a 200-wide chamber is 150.
                                        while (innerPieceWidth / outerChamberWidth < 0.75 || (pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaTopLeftX() - extraPadding, pieces[index].getPieceAreaTopLeftY() - extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomLeftX() - extraPadding, pieces[index].getPieceAreaBottomLeftY() + extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomRightX() + extraPadding, pieces[index].getPieceAreaBottomRightY() + extraPadding))))
                                        {
                                            double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                            if (!(zoomAmount > 1.0))
                                            {
                                                zoomAmount = 1.0;
                                            }
                                            zoom(index, zoomAmount);
                                            alignSpecial(container, chamber, index);
                                            innerPieceWidth = pieces[index].getPieceAreaWidth();
                                        }
                                    }
                                    break;
                            }
                            break;
                        // A type 6 container uses the same padded DomeBowl0 corner test and the
                        // 1.0 fallback step as type 5, with its own shares.
                        case 6:
                            switch (pieces[index].getType())
                            {
                                case 1:
                                    // For type 1 the shares are 0.675, 0.73 and 0.75 as clubs go
                                    // 0, 1, 2 or more.
                                    if (pieces[index].getNumClubs() == 0)
                                    {
                                        // 0.675 of a 200-wide chamber is 135.
                                        while (innerPieceWidth / outerChamberWidth < 0.675 || (pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaTopLeftX() - extraPadding, pieces[index].getPieceAreaTopLeftY() - extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomLeftX() - extraPadding, pieces[index].getPieceAreaBottomLeftY() + extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomRightX() + extraPadding, pieces[index].getPieceAreaBottomRightY() + extraPadding))))
                                        {
                                            double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                            if (!(zoomAmount > 1.0))
                                            {
                                                zoomAmount = 1.0;
                                            }
                                            zoom(index, zoomAmount);
                                            alignSpecial(container, chamber, index);
                                            innerPieceWidth = pieces[index].getPieceAreaWidth();
                                        }
                                    }
                                    else if (pieces[index].getNumClubs() == 1)
                                    {
                                        // 0.73 of a 200-wide chamber is 146.
                                        while (innerPieceWidth / outerChamberWidth < 0.73 || (pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaTopLeftX() - extraPadding, pieces[index].getPieceAreaTopLeftY() - extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomLeftX() - extraPadding, pieces[index].getPieceAreaBottomLeftY() + extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomRightX() + extraPadding, pieces[index].getPieceAreaBottomRightY() + extraPadding))))
                                        {
                                            double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                            if (!(zoomAmount > 1.0))
                                            {
                                                zoomAmount = 1.0;
                                            }
                                            zoom(index, zoomAmount);
                                            alignSpecial(container, chamber, index);
                                            innerPieceWidth = pieces[index].getPieceAreaWidth();
                                        }
                                    }
                                    else
                                    {
                                        // 0.75 of a 200-wide chamber is 150.
                                        while (innerPieceWidth / outerChamberWidth < 0.75 || (pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaTopLeftX() - extraPadding, pieces[index].getPieceAreaTopLeftY() - extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomLeftX() - extraPadding, pieces[index].getPieceAreaBottomLeftY() + extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomRightX() + extraPadding, pieces[index].getPieceAreaBottomRightY() + extraPadding))))
                                        {
                                            double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                            if (!(zoomAmount > 1.0))
                                            {
                                                zoomAmount = 1.0;
                                            }
                                            zoom(index, zoomAmount);
                                            alignSpecial(container, chamber, index);
                                            innerPieceWidth = pieces[index].getPieceAreaWidth();
                                        }
                                    }
                                    break;
                                case 2:
                                    // For type 2 the shares are 0.6, 0.7 and 0.75.
                                    if (pieces[index].getNumClubs() == 0)
                                    {
                                        // 0.6 of a 200-wide chamber is 120.
                                        while (innerPieceWidth / outerChamberWidth < 0.6 || (pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaTopLeftX() - extraPadding, pieces[index].getPieceAreaTopLeftY() - extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomLeftX() - extraPadding, pieces[index].getPieceAreaBottomLeftY() + extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomRightX() + extraPadding, pieces[index].getPieceAreaBottomRightY() + extraPadding))))
                                        {
                                            double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                            if (!(zoomAmount > 1.0))
                                            {
                                                zoomAmount = 1.0;
                                            }
                                            zoom(index, zoomAmount);
                                            alignSpecial(container, chamber, index);
                                            innerPieceWidth = pieces[index].getPieceAreaWidth();
                                        }
                                    }
                                    else if (pieces[index].getNumClubs() == 1)
                                    {
                                        // 0.7 of a 200-wide chamber is 140.
                                        while (innerPieceWidth / outerChamberWidth < 0.7 || (pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaTopLeftX() - extraPadding, pieces[index].getPieceAreaTopLeftY() - extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomLeftX() - extraPadding, pieces[index].getPieceAreaBottomLeftY() + extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomRightX() + extraPadding, pieces[index].getPieceAreaBottomRightY() + extraPadding))))
                                        {
                                            double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                            if (!(zoomAmount > 1.0))
                                            {
                                                zoomAmount = 1.0;
                                            }
                                            zoom(index, zoomAmount);
                                            alignSpecial(container, chamber, index);
                                            innerPieceWidth = pieces[index].getPieceAreaWidth();
                                        }
                                    }
                                    else
                                    {
                                        // 0.75 of a 200-wide chamber is 150.
                                        while (innerPieceWidth / outerChamberWidth < 0.75 || (pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaTopLeftX() - extraPadding, pieces[index].getPieceAreaTopLeftY() - extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomLeftX() - extraPadding, pieces[index].getPieceAreaBottomLeftY() + extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomRightX() + extraPadding, pieces[index].getPieceAreaBottomRightY() + extraPadding))))
                                        {
                                            double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                            if (!(zoomAmount > 1.0))
                                            {
                                                zoomAmount = 1.0;
                                            }
                                            zoom(index, zoomAmount);
                                            alignSpecial(container, chamber, index);
                                            innerPieceWidth = pieces[index].getPieceAreaWidth();
                                        }
                                    }
                                    break;
                                case 3:
                                    // For type 3 the shares are 0.825, 0.85 and 0.95.
                                    if (pieces[index].getNumClubs() == 0)
                                    {
                                        // 0.825 of a 200-wide chamber is 165.
                                        while (innerPieceWidth / outerChamberWidth < 0.825 || (pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaTopLeftX() - extraPadding, pieces[index].getPieceAreaTopLeftY() - extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomLeftX() - extraPadding, pieces[index].getPieceAreaBottomLeftY() + extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomRightX() + extraPadding, pieces[index].getPieceAreaBottomRightY() + extraPadding))))
                                        {
                                            double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                            if (!(zoomAmount > 1.0))
                                            {
                                                zoomAmount = 1.0;
                                            }
                                            zoom(index, zoomAmount);
                                            alignSpecial(container, chamber, index);
                                            innerPieceWidth = pieces[index].getPieceAreaWidth();
                                        }
                                    }
                                    else if (pieces[index].getNumClubs() == 1)
                                    {
                                        // 0.85 of a 200-wide chamber is 170.
                                        while (innerPieceWidth / outerChamberWidth < 0.85 || (pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaTopLeftX() - extraPadding, pieces[index].getPieceAreaTopLeftY() - extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomLeftX() - extraPadding, pieces[index].getPieceAreaBottomLeftY() + extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomRightX() + extraPadding, pieces[index].getPieceAreaBottomRightY() + extraPadding))))
                                        {
                                            double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                            if (!(zoomAmount > 1.0))
                                            {
                                                zoomAmount = 1.0;
                                            }
                                            zoom(index, zoomAmount);
                                            alignSpecial(container, chamber, index);
                                            innerPieceWidth = pieces[index].getPieceAreaWidth();
                                        }
                                    }
                                    else
                                    {
                                        // 0.95 of a 200-wide chamber is 190.
                                        while (innerPieceWidth / outerChamberWidth < 0.95 || (pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaTopLeftX() - extraPadding, pieces[index].getPieceAreaTopLeftY() - extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomLeftX() - extraPadding, pieces[index].getPieceAreaBottomLeftY() + extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomRightX() + extraPadding, pieces[index].getPieceAreaBottomRightY() + extraPadding))))
                                        {
                                            double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                            if (!(zoomAmount > 1.0))
                                            {
                                                zoomAmount = 1.0;
                                            }
                                            zoom(index, zoomAmount);
                                            alignSpecial(container, chamber, index);
                                            innerPieceWidth = pieces[index].getPieceAreaWidth();
                                        }
                                    }
                                    break;
                                case 4:
                                    // For type 4 the shares are 0.625, 0.7 and 0.76.
                                    if (pieces[index].getNumClubs() == 0)
                                    {
                                        // 0.625 of a 200-wide chamber is 125.
                                        while (innerPieceWidth / outerChamberWidth < 0.625 || (pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaTopLeftX() - extraPadding, pieces[index].getPieceAreaTopLeftY() - extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomLeftX() - extraPadding, pieces[index].getPieceAreaBottomLeftY() + extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomRightX() + extraPadding, pieces[index].getPieceAreaBottomRightY() + extraPadding))))
                                        {
                                            double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                            if (!(zoomAmount > 1.0))
                                            {
                                                zoomAmount = 1.0;
                                            }
                                            zoom(index, zoomAmount);
                                            alignSpecial(container, chamber, index);
                                            innerPieceWidth = pieces[index].getPieceAreaWidth();
                                        }
                                    }
                                    else if (pieces[index].getNumClubs() == 1)
                                    {
                                        // 0.7 of a 200-wide chamber is 140.
                                        while (innerPieceWidth / outerChamberWidth < 0.7 || (pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaTopLeftX() - extraPadding, pieces[index].getPieceAreaTopLeftY() - extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomLeftX() - extraPadding, pieces[index].getPieceAreaBottomLeftY() + extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomRightX() + extraPadding, pieces[index].getPieceAreaBottomRightY() + extraPadding))))
                                        {
                                            double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                            if (!(zoomAmount > 1.0))
                                            {
                                                zoomAmount = 1.0;
                                            }
                                            zoom(index, zoomAmount);
                                            alignSpecial(container, chamber, index);
                                            innerPieceWidth = pieces[index].getPieceAreaWidth();
                                        }
                                    }
                                    else
                                    {
                                        // 0.76 of a 200-wide chamber is 152.
                                        while (innerPieceWidth / outerChamberWidth < 0.76 || (pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaTopLeftX() - extraPadding, pieces[index].getPieceAreaTopLeftY() - extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomLeftX() - extraPadding, pieces[index].getPieceAreaBottomLeftY() + extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomRightX() + extraPadding, pieces[index].getPieceAreaBottomRightY() + extraPadding))))
                                        {
                                            double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                            if (!(zoomAmount > 1.0))
                                            {
                                                zoomAmount = 1.0;
                                            }
                                            zoom(index, zoomAmount);
                                            alignSpecial(container, chamber, index);
                                            innerPieceWidth = pieces[index].getPieceAreaWidth();
                                        }
                                    }
                                    break;
                                case 5:
                                    // For type 5 only the no-club case looks at the tall flag, and
                                    // here tall takes the larger share: 0.7 against 0.5.
                                    if (pieces[index].getNumClubs() == 0)
                                    {
                                        if (pieces[index].getTall())
                                        {
                                            // 0.7 of a 200-wide chamber is 140.
                                            while (innerPieceWidth / outerChamberWidth < 0.7 || (pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaTopLeftX() - extraPadding, pieces[index].getPieceAreaTopLeftY() - extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomLeftX() - extraPadding, pieces[index].getPieceAreaBottomLeftY() + extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomRightX() + extraPadding, pieces[index].getPieceAreaBottomRightY() + extraPadding))))
                                            {
                                                double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                if (!(zoomAmount > 1.0))
                                                {
                                                    zoomAmount = 1.0;
                                                }
                                                zoom(index, zoomAmount);
                                                alignSpecial(container, chamber, index);
                                                innerPieceWidth = pieces[index].getPieceAreaWidth();
                                            }
                                        }
                                        else
                                        {
                                            // 0.5 of a 200-wide chamber is 100.
                                            while (innerPieceWidth / outerChamberWidth < 0.5 || (pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaTopLeftX() - extraPadding, pieces[index].getPieceAreaTopLeftY() - extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomLeftX() - extraPadding, pieces[index].getPieceAreaBottomLeftY() + extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomRightX() + extraPadding, pieces[index].getPieceAreaBottomRightY() + extraPadding))))
                                            {
                                                double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                if (!(zoomAmount > 1.0))
                                                {
                                                    zoomAmount = 1.0;
                                                }
                                                zoom(index, zoomAmount);
                                                alignSpecial(container, chamber, index);
                                                innerPieceWidth = pieces[index].getPieceAreaWidth();
                                            }
                                        }
                                    }
                                    else if (pieces[index].getNumClubs() == 1)
                                    {
                                        // One club uses 0.75 whether tall or not, which is 150 of
                                        // 200.
                                        while (innerPieceWidth / outerChamberWidth < 0.75 || (pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaTopLeftX() - extraPadding, pieces[index].getPieceAreaTopLeftY() - extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomLeftX() - extraPadding, pieces[index].getPieceAreaBottomLeftY() + extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomRightX() + extraPadding, pieces[index].getPieceAreaBottomRightY() + extraPadding))))
                                        {
                                            double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                            if (!(zoomAmount > 1.0))
                                            {
                                                zoomAmount = 1.0;
                                            }
                                            zoom(index, zoomAmount);
                                            alignSpecial(container, chamber, index);
                                            innerPieceWidth = pieces[index].getPieceAreaWidth();
                                        }
                                    }
                                    else
                                    {
                                        // Two or more clubs use 0.8, which is 160 of 200.
                                        while (innerPieceWidth / outerChamberWidth < 0.8 || (pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaTopLeftX() - extraPadding, pieces[index].getPieceAreaTopLeftY() - extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomLeftX() - extraPadding, pieces[index].getPieceAreaBottomLeftY() + extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomRightX() + extraPadding, pieces[index].getPieceAreaBottomRightY() + extraPadding))))
                                        {
                                            double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                            if (!(zoomAmount > 1.0))
                                            {
                                                zoomAmount = 1.0;
                                            }
                                            zoom(index, zoomAmount);
                                            alignSpecial(container, chamber, index);
                                            innerPieceWidth = pieces[index].getPieceAreaWidth();
                                        }
                                    }
                                    break;
                                case 6:
                                    // For type 6 every club count stops on the width share alone,
                                    // at 0.7, which is 140 of 200.
                                    if (pieces[index].getNumClubs() == 0)
                                    {
                                        // Stops once the area reaches 0.7 of the chamber.
                                        while (innerPieceWidth / outerChamberWidth < 0.7 || innerPieceWidth / outerChamberWidth < 0.7 && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaTopLeftX() - extraPadding, pieces[index].getPieceAreaTopLeftY() - extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomLeftX() - extraPadding, pieces[index].getPieceAreaBottomLeftY() + extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomRightX() + extraPadding, pieces[index].getPieceAreaBottomRightY() + extraPadding)))
                                        {
                                            double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                            if (!(zoomAmount > 1.0))
                                            {
                                                zoomAmount = 1.0;
                                            }
                                            zoom(index, zoomAmount);
                                            alignSpecial(container, chamber, index);
                                            innerPieceWidth = pieces[index].getPieceAreaWidth();
                                        }
                                    }
                                    else if (pieces[index].getNumClubs() == 1)
                                    {
                                        // Same 0.7 stop as with no clubs.
                                        while (innerPieceWidth / outerChamberWidth < 0.7 || innerPieceWidth / outerChamberWidth < 0.7 && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaTopLeftX() - extraPadding, pieces[index].getPieceAreaTopLeftY() - extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomLeftX() - extraPadding, pieces[index].getPieceAreaBottomLeftY() + extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomRightX() + extraPadding, pieces[index].getPieceAreaBottomRightY() + extraPadding)))
                                        {
                                            double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                            if (!(zoomAmount > 1.0))
                                            {
                                                zoomAmount = 1.0;
                                            }
                                            zoom(index, zoomAmount);
                                            alignSpecial(container, chamber, index);
                                            innerPieceWidth = pieces[index].getPieceAreaWidth();
                                        }
                                    }
                                    else
                                    {
                                        // Same 0.7 stop as with no clubs.
                                        while (innerPieceWidth / outerChamberWidth < 0.7 || innerPieceWidth / outerChamberWidth < 0.7 && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaTopLeftX() - extraPadding, pieces[index].getPieceAreaTopLeftY() - extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomLeftX() - extraPadding, pieces[index].getPieceAreaBottomLeftY() + extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomRightX() + extraPadding, pieces[index].getPieceAreaBottomRightY() + extraPadding)))
                                        {
                                            double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                            if (!(zoomAmount > 1.0))
                                            {
                                                zoomAmount = 1.0;
                                            }
                                            zoom(index, zoomAmount);
                                            alignSpecial(container, chamber, index);
                                            innerPieceWidth = pieces[index].getPieceAreaWidth();
                                        }
                                    }
                                    break;
                                case 7:
                                    // For type 7 every club count needs 0.7 and a padded corner
                                    // outside DomeBowl0.
                                    if (pieces[index].getNumClubs() == 0)
                                    {
                                        // 0.7 of a 200-wide chamber is 140.
                                        while (innerPieceWidth / outerChamberWidth < 0.7 || (pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaTopLeftX() - extraPadding, pieces[index].getPieceAreaTopLeftY() - extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomLeftX() - extraPadding, pieces[index].getPieceAreaBottomLeftY() + extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomRightX() + extraPadding, pieces[index].getPieceAreaBottomRightY() + extraPadding))))
                                        {
                                            double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                            if (!(zoomAmount > 1.0))
                                            {
                                                zoomAmount = 1.0;
                                            }
                                            zoom(index, zoomAmount);
                                            alignSpecial(container, chamber, index);
                                            innerPieceWidth = pieces[index].getPieceAreaWidth();
                                        }
                                    }
                                    else if (pieces[index].getNumClubs() == 1)
                                    {
                                        while (innerPieceWidth / outerChamberWidth < 0.7 || (pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaTopLeftX() - extraPadding, pieces[index].getPieceAreaTopLeftY() - extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomLeftX() - extraPadding, pieces[index].getPieceAreaBottomLeftY() + extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomRightX() + extraPadding, pieces[index].getPieceAreaBottomRightY() + extraPadding))))
                                        {
                                            double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                            if (!(zoomAmount > 1.0))
                                            {
                                                zoomAmount = 1.0;
                                            }
                                            zoom(index, zoomAmount);
                                            alignSpecial(container, chamber, index);
                                            innerPieceWidth = pieces[index].getPieceAreaWidth();
                                        }
                                    }
                                    else
                                    {
                                        while (innerPieceWidth / outerChamberWidth < 0.7 || (pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaTopLeftX() - extraPadding, pieces[index].getPieceAreaTopLeftY() - extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomLeftX() - extraPadding, pieces[index].getPieceAreaBottomLeftY() + extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomRightX() + extraPadding, pieces[index].getPieceAreaBottomRightY() + extraPadding))))
                                        {
                                            double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                            if (!(zoomAmount > 1.0))
                                            {
                                                zoomAmount = 1.0;
                                            }
                                            zoom(index, zoomAmount);
                                            alignSpecial(container, chamber, index);
                                            innerPieceWidth = pieces[index].getPieceAreaWidth();
                                        }
                                    }
                                    break;
                                case 23:
                                    // For type 23 the shares are 0.6, 0.63 and 0.65.
                                    if (pieces[index].getNumClubs() == 0)
                                    {
                                        // 0.6 of a 200-wide chamber is 120.
                                        while (innerPieceWidth / outerChamberWidth < 0.6 || (pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaTopLeftX() - extraPadding, pieces[index].getPieceAreaTopLeftY() - extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomLeftX() - extraPadding, pieces[index].getPieceAreaBottomLeftY() + extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomRightX() + extraPadding, pieces[index].getPieceAreaBottomRightY() + extraPadding))))
                                        {
                                            double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                            if (!(zoomAmount > 1.0))
                                            {
                                                zoomAmount = 1.0;
                                            }
                                            zoom(index, zoomAmount);
                                            alignSpecial(container, chamber, index);
                                            innerPieceWidth = pieces[index].getPieceAreaWidth();
                                        }
                                    }
                                    else if (pieces[index].getNumClubs() == 1)
                                    {
                                        // 0.63 of a 200-wide chamber is 126.
                                        while (innerPieceWidth / outerChamberWidth < 0.63 || (pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaTopLeftX() - extraPadding, pieces[index].getPieceAreaTopLeftY() - extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomLeftX() - extraPadding, pieces[index].getPieceAreaBottomLeftY() + extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomRightX() + extraPadding, pieces[index].getPieceAreaBottomRightY() + extraPadding))))
                                        {
                                            double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                            if (!(zoomAmount > 1.0))
                                            {
                                                zoomAmount = 1.0;
                                            }
                                            zoom(index, zoomAmount);
                                            alignSpecial(container, chamber, index);
                                            innerPieceWidth = pieces[index].getPieceAreaWidth();
                                        }
                                    }
                                    else
                                    {
                                        // 0.65 of a 200-wide chamber is 130.
                                        while (innerPieceWidth / outerChamberWidth < 0.65 || (pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaTopLeftX() - extraPadding, pieces[index].getPieceAreaTopLeftY() - extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomLeftX() - extraPadding, pieces[index].getPieceAreaBottomLeftY() + extraPadding)) && pieces[container].getDomeBowl0().contains(pieces[container].getDomeBowl0().sceneToLocal(pieces[index].getPieceAreaBottomRightX() + extraPadding, pieces[index].getPieceAreaBottomRightY() + extraPadding))))
                                        {
                                            double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                            if (!(zoomAmount > 1.0))
                                            {
                                                zoomAmount = 1.0;
                                            }
                                            zoom(index, zoomAmount);
                                            alignSpecial(container, chamber, index);
                                            innerPieceWidth = pieces[index].getPieceAreaWidth();
                                        }
                                    }
                                    break;
                            }
                            break;
                        // A type 21 container matches type 0 except that a type 1 piece is zoomed
                        // by containment here. Type 7 uses the shares 0.9, 0.9 and 0.875.
                        case 21:
                            switch (pieces[index].getType())
                            {
                                // Containment alone.
                                case 1:
                                    while (contains(container, chamber, index))
                                    {
                                        double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                        if (!(zoomAmount > 1.0))
                                        {
                                            zoomAmount = 2.0;
                                        }
                                        zoom(index, zoomAmount);
                                        alignSpecial(container, chamber, index);
                                        innerPieceWidth = pieces[index].getPieceAreaWidth();
                                    }
                                    break;
                                // Containment alone.
                                case 2:
                                    while (contains(container, chamber, index))
                                    {
                                        double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                        if (!(zoomAmount > 1.0))
                                        {
                                            zoomAmount = 2.0;
                                        }
                                        zoom(index, zoomAmount);
                                        alignSpecial(container, chamber, index);
                                        innerPieceWidth = pieces[index].getPieceAreaWidth();
                                    }
                                    break;
                                // Containment alone.
                                case 3:
                                    while (contains(container, chamber, index))
                                    {
                                        double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                        if (!(zoomAmount > 1.0))
                                        {
                                            zoomAmount = 2.0;
                                        }
                                        zoom(index, zoomAmount);
                                        alignSpecial(container, chamber, index);
                                        innerPieceWidth = pieces[index].getPieceAreaWidth();
                                    }
                                    break;
                                // Containment alone.
                                case 4:
                                    while (contains(container, chamber, index))
                                    {
                                        double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                        if (!(zoomAmount > 1.0))
                                        {
                                            zoomAmount = 2.0;
                                        }
                                        zoom(index, zoomAmount);
                                        alignSpecial(container, chamber, index);
                                        innerPieceWidth = pieces[index].getPieceAreaWidth();
                                    }
                                    break;
                                // Containment alone.
                                case 5:
                                    while (contains(container, chamber, index))
                                    {
                                        double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                        if (!(zoomAmount > 1.0))
                                        {
                                            zoomAmount = 2.0;
                                        }
                                        zoom(index, zoomAmount);
                                        alignSpecial(container, chamber, index);
                                        innerPieceWidth = pieces[index].getPieceAreaWidth();
                                    }
                                    break;
                                // Containment alone.
                                case 6:
                                    while (contains(container, chamber, index))
                                    {
                                        double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                        if (!(zoomAmount > 1.0))
                                        {
                                            zoomAmount = 2.0;
                                        }
                                        zoom(index, zoomAmount);
                                        alignSpecial(container, chamber, index);
                                        innerPieceWidth = pieces[index].getPieceAreaWidth();
                                    }
                                    break;
                                case 7:
                                    if (pieces[index].getNumClubs() == 0)
                                    {
                                        // Stops once the area reaches 0.9 of the chamber, which is
                                        // 180 of 200.
                                        while (innerPieceWidth / outerChamberWidth < 0.9 || innerPieceWidth / outerChamberWidth < 0.9 && contains(container, chamber, index))
                                        {
                                            double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                            if (!(zoomAmount > 1.0))
                                            {
                                                zoomAmount = 2.0;
                                            }
                                            zoom(index, zoomAmount);
                                            alignSpecial(container, chamber, index);
                                            innerPieceWidth = pieces[index].getPieceAreaWidth();
                                        }
                                    }
                                    else if (pieces[index].getNumClubs() == 1)
                                    {
                                        // Same 0.9 stop as with no clubs.
                                        while (innerPieceWidth / outerChamberWidth < 0.9 || innerPieceWidth / outerChamberWidth < 0.9 && contains(container, chamber, index))
                                        {
                                            double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                            if (!(zoomAmount > 1.0))
                                            {
                                                zoomAmount = 2.0;
                                            }
                                            zoom(index, zoomAmount);
                                            alignSpecial(container, chamber, index);
                                            innerPieceWidth = pieces[index].getPieceAreaWidth();
                                        }
                                    }
                                    else
                                    {
                                        // Two or more clubs stop at 0.875, which is 175 of 200.
                                        while (innerPieceWidth / outerChamberWidth < 0.875 || innerPieceWidth / outerChamberWidth < 0.875 && contains(container, chamber, index))
                                        {
                                            double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                            if (!(zoomAmount > 1.0))
                                            {
                                                zoomAmount = 2.0;
                                            }
                                            zoom(index, zoomAmount);
                                            alignSpecial(container, chamber, index);
                                            innerPieceWidth = pieces[index].getPieceAreaWidth();
                                        }
                                    }
                                    break;
                                // Containment alone.
                                case 23:
                                    while (contains(container, chamber, index))
                                    {
                                        double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                        if (!(zoomAmount > 1.0))
                                        {
                                            zoomAmount = 2.0;
                                        }
                                        zoom(index, zoomAmount);
                                        alignSpecial(container, chamber, index);
                                        innerPieceWidth = pieces[index].getPieceAreaWidth();
                                    }
                                    break;
                            }
                            break;
                        // A type 23 container mixes three loop shapes. With || the share and a
                        // false contains are both needed to stop. With && stepping stops at
                        // whichever comes first. With the share repeated on both sides, the share
                        // alone decides.
                        case 23:
                            switch (pieces[index].getType())
                            {
                                // Containment alone.
                                case 1:
                                    while (contains(container, chamber, index))
                                    {
                                        double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                        if (!(zoomAmount > 1.0))
                                        {
                                            zoomAmount = 2.0;
                                        }
                                        zoom(index, zoomAmount);
                                        alignSpecial(container, chamber, index);
                                        innerPieceWidth = pieces[index].getPieceAreaWidth();
                                    }
                                    break;
                                // Containment alone.
                                case 2:
                                    while (contains(container, chamber, index))
                                    {
                                        double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                        if (!(zoomAmount > 1.0))
                                        {
                                            zoomAmount = 2.0;
                                        }
                                        zoom(index, zoomAmount);
                                        alignSpecial(container, chamber, index);
                                        innerPieceWidth = pieces[index].getPieceAreaWidth();
                                    }
                                    break;
                                case 3:
                                    // For type 3 with no clubs only containment decides. With
                                    // clubs a share is added: 0.7 for one, 0.8 for two or more.
                                    if (pieces[index].getNumClubs() == 0)
                                    {
                                        while (contains(container, chamber, index))
                                        {
                                            double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                            if (!(zoomAmount > 1.0))
                                            {
                                                zoomAmount = 2.0;
                                            }
                                            zoom(index, zoomAmount);
                                            alignSpecial(container, chamber, index);
                                            innerPieceWidth = pieces[index].getPieceAreaWidth();
                                        }
                                    }
                                    else if (pieces[index].getNumClubs() == 1)
                                    {
                                        // Needs 0.7 of the chamber, which is 140 of 200, and
                                        // contains reporting false.
                                        while (innerPieceWidth / outerChamberWidth < 0.7 || contains(container, chamber, index))
                                        {
                                            double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                            if (!(zoomAmount > 1.0))
                                            {
                                                zoomAmount = 2.0;
                                            }
                                            zoom(index, zoomAmount);
                                            alignSpecial(container, chamber, index);
                                            innerPieceWidth = pieces[index].getPieceAreaWidth();
                                        }
                                    }
                                    else
                                    {
                                        // Needs 0.8 of the chamber, which is 160 of 200, and
                                        // contains reporting false.
                                        while (innerPieceWidth / outerChamberWidth < 0.8 || contains(container, chamber, index))
                                        {
                                            double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                            if (!(zoomAmount > 1.0))
                                            {
                                                zoomAmount = 2.0;
                                            }
                                            zoom(index, zoomAmount);
                                            alignSpecial(container, chamber, index);
                                            innerPieceWidth = pieces[index].getPieceAreaWidth();
                                        }
                                    }
                                    break;
                                case 4:
                                    // For type 4, chamber 1 with no clubs goes by containment
                                    // alone. Every other case adds a share.
                                    if (chamber == 1)
                                    {
                                        if (pieces[index].getNumClubs() == 0)
                                        {
                                            while (contains(container, chamber, index))
                                            {
                                                double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                if (!(zoomAmount > 1.0))
                                                {
                                                    zoomAmount = 2.0;
                                                }
                                                zoom(index, zoomAmount);
                                                alignSpecial(container, chamber, index);
                                                innerPieceWidth = pieces[index].getPieceAreaWidth();
                                            }
                                        }
                                        else if (pieces[index].getNumClubs() == 1)
                                        {
                                            // Chamber 1 with one club needs 0.425, which is 85 of
                                            // 200.
                                            while (innerPieceWidth / outerChamberWidth < 0.425 || contains(container, chamber, index))
                                            {
                                                double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                if (!(zoomAmount > 1.0))
                                                {
                                                    zoomAmount = 2.0;
                                                }
                                                zoom(index, zoomAmount);
                                                alignSpecial(container, chamber, index);
                                                innerPieceWidth = pieces[index].getPieceAreaWidth();
                                            }
                                        }
                                        else
                                        {
                                            // Chamber 1 with two or more clubs needs 0.375, which
                                            // is 75 of 200, lower than with one club.
                                            while (innerPieceWidth / outerChamberWidth < 0.375 || contains(container, chamber, index))
                                            {
                                                double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                if (!(zoomAmount > 1.0))
                                                {
                                                    zoomAmount = 2.0;
                                                }
                                                zoom(index, zoomAmount);
                                                alignSpecial(container, chamber, index);
                                                innerPieceWidth = pieces[index].getPieceAreaWidth();
                                            }
                                        }
                                    }
                                    else
                                    {
                                        if (pieces[index].getNumClubs() == 0)
                                        {
                                            // Chamber 2 with no clubs needs 0.3, which is 60 of
                                            // 200.
                                            while (innerPieceWidth / outerChamberWidth < 0.3 || contains(container, chamber, index))
                                            {
                                                double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                if (!(zoomAmount > 1.0))
                                                {
                                                    zoomAmount = 2.0;
                                                }
                                                zoom(index, zoomAmount);
                                                alignSpecial(container, chamber, index);
                                                innerPieceWidth = pieces[index].getPieceAreaWidth();
                                            }
                                        }
                                        else if (pieces[index].getNumClubs() == 1)
                                        {
                                            // Chamber 2 with one club needs 0.34, which is 68 of
                                            // 200.
                                            while (innerPieceWidth / outerChamberWidth < 0.34 || contains(container, chamber, index))
                                            {
                                                double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                if (!(zoomAmount > 1.0))
                                                {
                                                    zoomAmount = 2.0;
                                                }
                                                zoom(index, zoomAmount);
                                                alignSpecial(container, chamber, index);
                                                innerPieceWidth = pieces[index].getPieceAreaWidth();
                                            }
                                        }
                                        else
                                        {
                                            // Chamber 2 with two or more clubs needs 0.39, which
                                            // is 78 of 200.
                                            while (innerPieceWidth / outerChamberWidth < 0.39 || contains(container, chamber, index))
                                            {
                                                double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                if (!(zoomAmount > 1.0))
                                                {
                                                    zoomAmount = 2.0;
                                                }
                                                zoom(index, zoomAmount);
                                                alignSpecial(container, chamber, index);
                                                innerPieceWidth = pieces[index].getPieceAreaWidth();
                                            }
                                        }
                                    }
                                    break;
                                case 5:
                                    // Type 5 splits by chamber, clubs and tall. Tall takes the
                                    // smaller share in every branch. Several branches use && and
                                    // stop on the first of the two limits.
                                    if (chamber == 1)
                                    {
                                        if (pieces[index].getNumClubs() == 0)
                                        {
                                            if (pieces[index].getTall())
                                            {
                                                // Chamber 1, no clubs, tall: needs 0.475, which is
                                                // 95 of 200, and contains false.
                                                while (innerPieceWidth / outerChamberWidth < 0.475 || contains(container, chamber, index))
                                                {
                                                    double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                    if (!(zoomAmount > 1.0))
                                                    {
                                                        zoomAmount = 2.0;
                                                    }
                                                    zoom(index, zoomAmount);
                                                    alignSpecial(container, chamber, index);
                                                    innerPieceWidth = pieces[index].getPieceAreaWidth();
                                                }
                                            }
                                            else
                                            {
                                                // Chamber 1, no clubs, not tall: needs 0.625, which
                                                // is 125 of 200, and contains false.
                                                while (innerPieceWidth / outerChamberWidth < 0.625 || contains(container, chamber, index))
                                                {
                                                    double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                    if (!(zoomAmount > 1.0))
                                                    {
                                                        zoomAmount = 2.0;
                                                    }
                                                    zoom(index, zoomAmount);
                                                    alignSpecial(container, chamber, index);
                                                    innerPieceWidth = pieces[index].getPieceAreaWidth();
                                                }
                                            }
                                        }
                                        else if (pieces[index].getNumClubs() == 1)
                                        {
                                            if (pieces[index].getTall())
                                            {
                                                // Chamber 1, one club, tall: needs 0.45, which is 90
                                                // of 200, and contains false.
                                                while (innerPieceWidth / outerChamberWidth < 0.45 || contains(container, chamber, index))
                                                {
                                                    double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                    if (!(zoomAmount > 1.0))
                                                    {
                                                        zoomAmount = 2.0;
                                                    }
                                                    zoom(index, zoomAmount);
                                                    alignSpecial(container, chamber, index);
                                                    innerPieceWidth = pieces[index].getPieceAreaWidth();
                                                }
                                            }
                                            else
                                            {
                                                // Chamber 1, one club, not tall: needs 0.5, which is
                                                // 100 of 200, and contains false.
                                                while (innerPieceWidth / outerChamberWidth < 0.5 || contains(container, chamber, index))
                                                {
                                                    double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                    if (!(zoomAmount > 1.0))
                                                    {
                                                        zoomAmount = 2.0;
                                                    }
                                                    zoom(index, zoomAmount);
                                                    alignSpecial(container, chamber, index);
                                                    innerPieceWidth = pieces[index].getPieceAreaWidth();
                                                }
                                            }
                                        }
                                        else
                                        {
                                            if (pieces[index].getTall())
                                            {
                                                // Stops as soon as the area reaches 0.6 of the
                                                // chamber, 120 of 200, or contains reports false,
                                                // whichever comes first.
                                                while (innerPieceWidth / outerChamberWidth < 0.6 && contains(container, chamber, index))
                                                {
                                                    double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                    if (!(zoomAmount > 1.0))
                                                    {
                                                        zoomAmount = 2.0;
                                                    }
                                                    zoom(index, zoomAmount);
                                                    alignSpecial(container, chamber, index);
                                                    innerPieceWidth = pieces[index].getPieceAreaWidth();
                                                }
                                            }
                                            else
                                            {
                                                // Needs 0.6 of the chamber, which is 120 of 200, and
                                                // contains false.
                                                while (innerPieceWidth / outerChamberWidth < 0.6 || contains(container, chamber, index))
                                                {
                                                    double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                    if (!(zoomAmount > 1.0))
                                                    {
                                                        zoomAmount = 2.0;
                                                    }
                                                    zoom(index, zoomAmount);
                                                    alignSpecial(container, chamber, index);
                                                    innerPieceWidth = pieces[index].getPieceAreaWidth();
                                                }
                                            }
                                        }
                                    }
                                    else
                                    {
                                        if (pieces[index].getNumClubs() == 0)
                                        {
                                            if (pieces[index].getTall())
                                            {
                                                // Chamber 2, no clubs, tall: needs 0.3, which is 60
                                                // of 200, and contains false.
                                                while (innerPieceWidth / outerChamberWidth < 0.3 || contains(container, chamber, index))
                                                {
                                                    double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                    if (!(zoomAmount > 1.0))
                                                    {
                                                        zoomAmount = 2.0;
                                                    }
                                                    zoom(index, zoomAmount);
                                                    alignSpecial(container, chamber, index);
                                                    innerPieceWidth = pieces[index].getPieceAreaWidth();
                                                }
                                            }
                                            else
                                            {
                                                // Chamber 2, no clubs, not tall: needs 0.4, which is
                                                // 80 of 200, and contains false.
                                                while (innerPieceWidth / outerChamberWidth < 0.4 || contains(container, chamber, index))
                                                {
                                                    double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                    if (!(zoomAmount > 1.0))
                                                    {
                                                        zoomAmount = 2.0;
                                                    }
                                                    zoom(index, zoomAmount);
                                                    alignSpecial(container, chamber, index);
                                                    innerPieceWidth = pieces[index].getPieceAreaWidth();
                                                }
                                            }
                                        }
                                        else if (pieces[index].getNumClubs() == 1)
                                        {
                                            if (pieces[index].getTall())
                                            {
                                                // Stops at 0.5 of the chamber, 100 of 200, or when
                                                // contains reports false, whichever comes first.
                                                while (innerPieceWidth / outerChamberWidth < 0.5 && contains(container, chamber, index))
                                                {
                                                    double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                    if (!(zoomAmount > 1.0))
                                                    {
                                                        zoomAmount = 2.0;
                                                    }
                                                    zoom(index, zoomAmount);
                                                    alignSpecial(container, chamber, index);
                                                    innerPieceWidth = pieces[index].getPieceAreaWidth();
                                                }
                                            }
                                            else
                                            {
                                                // Stops at 0.6 of the chamber, 120 of 200, or when
                                                // contains reports false, whichever comes first.
                                                while (innerPieceWidth / outerChamberWidth < 0.6 && contains(container, chamber, index))
                                                {
                                                    double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                    if (!(zoomAmount > 1.0))
                                                    {
                                                        zoomAmount = 2.0;
                                                    }
                                                    zoom(index, zoomAmount);
                                                    alignSpecial(container, chamber, index);
                                                    innerPieceWidth = pieces[index].getPieceAreaWidth();
                                                }
                                            }
                                        }
                                        else
                                        {
                                            if (pieces[index].getTall())
                                            {
                                                // Stops at 0.5 of the chamber or when contains
                                                // reports false, whichever comes first.
                                                while (innerPieceWidth / outerChamberWidth < 0.5 && contains(container, chamber, index))
                                                {
                                                    double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                    if (!(zoomAmount > 1.0))
                                                    {
                                                        zoomAmount = 2.0;
                                                    }
                                                    zoom(index, zoomAmount);
                                                    alignSpecial(container, chamber, index);
                                                    innerPieceWidth = pieces[index].getPieceAreaWidth();
                                                }
                                            }
                                            else
                                            {
                                                // Stops at 0.6 of the chamber or when contains
                                                // reports false, whichever comes first.
                                                while (innerPieceWidth / outerChamberWidth < 0.6 && contains(container, chamber, index))
                                                {
                                                    double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                    if (!(zoomAmount > 1.0))
                                                    {
                                                        zoomAmount = 2.0;
                                                    }
                                                    zoom(index, zoomAmount);
                                                    alignSpecial(container, chamber, index);
                                                    innerPieceWidth = pieces[index].getPieceAreaWidth();
                                                }
                                            }
                                        }
                                    }
                                    break;
                                case 6:
                                    // Type 6 tests chamber 2 first. The else branch is chamber 1.
                                    if (chamber == 2)
                                    {
                                        if (pieces[index].getNumClubs() == 0)
                                        {
                                            if (pieces[index].getTall())
                                            {
                                                // Chamber 2, no clubs, tall: needs 0.475, which is
                                                // 95 of 200, and contains false.
                                                while (innerPieceWidth / outerChamberWidth < 0.475 || contains(container, chamber, index))
                                                {
                                                    double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                    if (!(zoomAmount > 1.0))
                                                    {
                                                        zoomAmount = 2.0;
                                                    }
                                                    zoom(index, zoomAmount);
                                                    alignSpecial(container, chamber, index);
                                                    innerPieceWidth = pieces[index].getPieceAreaWidth();
                                                }
                                            }
                                            else
                                            {
                                                // Chamber 2, no clubs, not tall: needs 0.6, which is
                                                // 120 of 200, and contains false.
                                                while (innerPieceWidth / outerChamberWidth < 0.6 || contains(container, chamber, index))
                                                {
                                                    double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                    if (!(zoomAmount > 1.0))
                                                    {
                                                        zoomAmount = 2.0;
                                                    }
                                                    zoom(index, zoomAmount);
                                                    alignSpecial(container, chamber, index);
                                                    innerPieceWidth = pieces[index].getPieceAreaWidth();
                                                }
                                            }
                                        }
                                        else if (pieces[index].getNumClubs() == 1)
                                        {
                                            if (pieces[index].getTall())
                                            {
                                                // Chamber 2, one club, tall: needs 0.45, which is 90
                                                // of 200, and contains false.
                                                while (innerPieceWidth / outerChamberWidth < 0.45 || contains(container, chamber, index))
                                                {
                                                    double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                    if (!(zoomAmount > 1.0))
                                                    {
                                                        zoomAmount = 2.0;
                                                    }
                                                    zoom(index, zoomAmount);
                                                    alignSpecial(container, chamber, index);
                                                    innerPieceWidth = pieces[index].getPieceAreaWidth();
                                                }
                                            }
                                            else
                                            {
                                                // Chamber 2, one club, not tall: needs 0.5, which is
                                                // 100 of 200, and contains false.
                                                while (innerPieceWidth / outerChamberWidth < 0.5 || contains(container, chamber, index))
                                                {
                                                    double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                    if (!(zoomAmount > 1.0))
                                                    {
                                                        zoomAmount = 2.0;
                                                    }
                                                    zoom(index, zoomAmount);
                                                    alignSpecial(container, chamber, index);
                                                    innerPieceWidth = pieces[index].getPieceAreaWidth();
                                                }
                                            }
                                        }
                                        else
                                        {
                                            if (pieces[index].getTall())
                                            {
                                                // Stops at 0.5 of the chamber or when contains
                                                // reports false, whichever comes first.
                                                while (innerPieceWidth / outerChamberWidth < 0.5 && contains(container, chamber, index))
                                                {
                                                    double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                    if (!(zoomAmount > 1.0))
                                                    {
                                                        zoomAmount = 2.0;
                                                    }
                                                    zoom(index, zoomAmount);
                                                    alignSpecial(container, chamber, index);
                                                    innerPieceWidth = pieces[index].getPieceAreaWidth();
                                                }
                                            }
                                            else
                                            {
                                                // Needs 0.6 of the chamber, which is 120 of 200, and
                                                // contains false.
                                                while (innerPieceWidth / outerChamberWidth < 0.6 || contains(container, chamber, index))
                                                {
                                                    double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                    if (!(zoomAmount > 1.0))
                                                    {
                                                        zoomAmount = 2.0;
                                                    }
                                                    zoom(index, zoomAmount);
                                                    alignSpecial(container, chamber, index);
                                                    innerPieceWidth = pieces[index].getPieceAreaWidth();
                                                }
                                            }
                                        }
                                    }
                                    else
                                    {
                                        if (pieces[index].getNumClubs() == 0)
                                        {
                                            // In chamber 1 with no clubs, tall takes the larger
                                            // share, 0.35 against 0.3.
                                            if (pieces[index].getTall())
                                            {
                                                // Stops once the area reaches 0.35 of the chamber,
                                                // which is 70 of 200.
                                                while (innerPieceWidth / outerChamberWidth < 0.35 || innerPieceWidth / outerChamberWidth < 0.35 && contains(container, chamber, index))
                                                {
                                                    double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                    if (!(zoomAmount > 1.0))
                                                    {
                                                        zoomAmount = 2.0;
                                                    }
                                                    zoom(index, zoomAmount);
                                                    alignSpecial(container, chamber, index);
                                                    innerPieceWidth = pieces[index].getPieceAreaWidth();
                                                }
                                            }
                                            else
                                            {
                                                // Needs 0.3 of the chamber, which is 60 of 200, and
                                                // contains false.
                                                while (innerPieceWidth / outerChamberWidth < 0.3 || contains(container, chamber, index))
                                                {
                                                    double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                    if (!(zoomAmount > 1.0))
                                                    {
                                                        zoomAmount = 2.0;
                                                    }
                                                    zoom(index, zoomAmount);
                                                    alignSpecial(container, chamber, index);
                                                    innerPieceWidth = pieces[index].getPieceAreaWidth();
                                                }
                                            }
                                        }
                                        else if (pieces[index].getNumClubs() == 1)
                                        {
                                            if (pieces[index].getTall())
                                            {
                                                // Stops at 0.43 of the chamber, 86 of 200, or when
                                                // contains reports false, whichever comes first.
                                                while (innerPieceWidth / outerChamberWidth < 0.43 && contains(container, chamber, index))
                                                {
                                                    double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                    if (!(zoomAmount > 1.0))
                                                    {
                                                        zoomAmount = 2.0;
                                                    }
                                                    zoom(index, zoomAmount);
                                                    alignSpecial(container, chamber, index);
                                                    innerPieceWidth = pieces[index].getPieceAreaWidth();
                                                }
                                            }
                                            else
                                            {
                                                // Stops at 0.3 of the chamber, 60 of 200, or when
                                                // contains reports false, whichever comes first.
                                                while (innerPieceWidth / outerChamberWidth < 0.3 && contains(container, chamber, index))
                                                {
                                                    double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                    if (!(zoomAmount > 1.0))
                                                    {
                                                        zoomAmount = 2.0;
                                                    }
                                                    zoom(index, zoomAmount);
                                                    alignSpecial(container, chamber, index);
                                                    innerPieceWidth = pieces[index].getPieceAreaWidth();
                                                }
                                            }
                                        }
                                        else
                                        {
                                            if (pieces[index].getTall())
                                            {
                                                // Stops at 0.5 of the chamber or when contains
                                                // reports false, whichever comes first.
                                                while (innerPieceWidth / outerChamberWidth < 0.5 && contains(container, chamber, index))
                                                {
                                                    double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                    if (!(zoomAmount > 1.0))
                                                    {
                                                        zoomAmount = 2.0;
                                                    }
                                                    zoom(index, zoomAmount);
                                                    alignSpecial(container, chamber, index);
                                                    innerPieceWidth = pieces[index].getPieceAreaWidth();
                                                }
                                            }
                                            else
                                            {
                                                // Stops at 0.6 of the chamber or when contains
                                                // reports false, whichever comes first.
                                                while (innerPieceWidth / outerChamberWidth < 0.6 && contains(container, chamber, index))
                                                {
                                                    double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                    if (!(zoomAmount > 1.0))
                                                    {
                                                        zoomAmount = 2.0;
                                                    }
                                                    zoom(index, zoomAmount);
                                                    alignSpecial(container, chamber, index);
                                                    innerPieceWidth = pieces[index].getPieceAreaWidth();
                                                }
                                            }
                                        }
                                    }
                                    break;
                                case 7:
                                    // Type 7 ignores chamber and clubs here. It stops once the
                                    // area reaches 0.525 of the chamber, which is 105 of 200.
                                    while (innerPieceWidth / outerChamberWidth < 0.525 || innerPieceWidth / outerChamberWidth < 0.525 && contains(container, chamber, index))
                                    {
                                        double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                        if (!(zoomAmount > 1.0))
                                        {
                                            zoomAmount = 2.0;
                                        }
                                        zoom(index, zoomAmount);
                                        alignSpecial(container, chamber, index);
                                        innerPieceWidth = pieces[index].getPieceAreaWidth();
                                    }
                                    break;
                                case 23:
                                    // Type 23 splits by chamber and clubs. Every branch needs its
                                    // share and contains reporting false.
                                    if (chamber == 1)
                                    {
                                        if (pieces[index].getNumClubs() == 0)
                                        {
                                            // Chamber 1 with no clubs: 0.3, which is 60 of 200.
                                            while (innerPieceWidth / outerChamberWidth < 0.3 || contains(container, chamber, index))
                                            {
                                                double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                if (!(zoomAmount > 1.0))
                                                {
                                                    zoomAmount = 2.0;
                                                }
                                                zoom(index, zoomAmount);
                                                alignSpecial(container, chamber, index);
                                                innerPieceWidth = pieces[index].getPieceAreaWidth();
                                            }
                                        }
                                        else if (pieces[index].getNumClubs() == 1)
                                        {
                                            // Chamber 1 with one club: 0.35, which is 70 of 200.
                                            while (innerPieceWidth / outerChamberWidth < 0.35 || contains(container, chamber, index))
                                            {
                                                double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                if (!(zoomAmount > 1.0))
                                                {
                                                    zoomAmount = 2.0;
                                                }
                                                zoom(index, zoomAmount);
                                                alignSpecial(container, chamber, index);
                                                innerPieceWidth = pieces[index].getPieceAreaWidth();
                                            }
                                        }
                                        else
                                        {
                                            // Chamber 1 with two or more clubs: 0.4, which is 80
                                            // of 200.
                                            while (innerPieceWidth / outerChamberWidth < 0.4 || contains(container, chamber, index))
                                            {
                                                double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                if (!(zoomAmount > 1.0))
                                                {
                                                    zoomAmount = 2.0;
                                                }
                                                zoom(index, zoomAmount);
                                                alignSpecial(container, chamber, index);
                                                innerPieceWidth = pieces[index].getPieceAreaWidth();
                                            }
                                        }
                                    }
                                    else
                                    {
                                        if (pieces[index].getNumClubs() == 0)
                                        {
                                            // Chamber 2 with no clubs: 0.3, which is 60 of 200.
                                            while (innerPieceWidth / outerChamberWidth < 0.3 || contains(container, chamber, index))
                                            {
                                                double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                if (!(zoomAmount > 1.0))
                                                {
                                                    zoomAmount = 2.0;
                                                }
                                                zoom(index, zoomAmount);
                                                alignSpecial(container, chamber, index);
                                                innerPieceWidth = pieces[index].getPieceAreaWidth();
                                            }
                                        }
                                        else if (pieces[index].getNumClubs() == 1)
                                        {
                                            // Chamber 2 with one club: 0.35, which is 70 of 200.
                                            while (innerPieceWidth / outerChamberWidth < 0.35 || contains(container, chamber, index))
                                            {
                                                double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                if (!(zoomAmount > 1.0))
                                                {
                                                    zoomAmount = 2.0;
                                                }
                                                zoom(index, zoomAmount);
                                                alignSpecial(container, chamber, index);
                                                innerPieceWidth = pieces[index].getPieceAreaWidth();
                                            }
                                        }
                                        else
                                        {
                                            // Chamber 2 with two or more clubs goes back to 0.3,
                                            // the same as with none.
                                            while (innerPieceWidth / outerChamberWidth < 0.3 || contains(container, chamber, index))
                                            {
                                                double zoomAmount = pieces[index].getPieceWidth() / 100.0;
                                                if (!(zoomAmount > 1.0))
                                                {
                                                    zoomAmount = 2.0;
                                                }
                                                zoom(index, zoomAmount);
                                                alignSpecial(container, chamber, index);
                                                innerPieceWidth = pieces[index].getPieceAreaWidth();
                                            }
                                        }
                                    }
                                    break;
                            }
                            break;
                    }
                }
                else if (pieces[index].getType() != 8 && pieces[index].getType() != 9)
                {
                    // Pieces at or below firstInnerIndex, and type 0 pieces, are not zoomed. They
                    // take half the width of their container, so 240 gives 120, and are aligned
                    // once.
                    pieces[index].setPieceWidth(pieces[pieces[index].getContainerID()].getPieceWidth() / 2.0);
                    alignSpecial(container, chamber, index);
                }
            }
            else if (container != -1 && pieces[index].getType() == 1)
            {
                // Reached only for a type 1 piece inside a type 0 container, since the branch
                // above handles every other piece that has a container.
                resetSize(index);
            }
        }
        // The exit print repeats the entry print, so the type and deleted flag can be compared
        // before and after sizing.
        if (debug)
        {
            System.out.println("maximize: End. index =  " + index);
            if (index != -1)
            {
                System.out.println("maximize: index is a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());
            }
        }
    }
}
