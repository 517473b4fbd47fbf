package galmetro;

import javafx.application.Application;

/**
 * The comparison helpers below walk the pieces array by index and report their result through the
 * shared matching flag rather than through return values alone.
 */
public class GalmeTro extends Application {
    /**
     * When true, each comparison step prints a trace to standard output; it never changes a
     * result.
     */
    private boolean debug = false; // debugging output

    /**
     * Shared result of a comparison run. It must be set to true before the top-level call. Once
     * any step clears it, every later step returns false at once, so one mismatch anywhere decides
     * the whole result. Recursive calls ignore their own return values and rely on this flag.
     */
    private boolean matching; // value returned if pieces are the same
    /**
     * Indexed by the content IDs stored in each piece; -1 stands for no piece. The links must form
     * a tree, since nothing here stops a walk from reaching the same piece again.
     */
    private Piece[] pieces; // chambergon tree being modified as tree nodes

    /**
     * Recursively compares two piece subtrees for an exact match, including club counts and letters.
     * Any mismatch clears the shared match flag.
     *
     * @param left index of the left subtree root, or -1 for empty
     * @param right index of the right subtree root, or -1 for empty
     * @return the match flag after the comparison; false if the subtrees differ
     */
    private boolean identical(int left, int right) {
        // The deleted flag is only printed; a deleted piece is compared like any other.
        if (debug) {
            System.out.println("identical: Begin. left =  " + left + "; right = " + right);
            if (left != -1) {
                System.out.println("identical: left is a " + pieces[left].getType() + "; deleted = "
                        + pieces[left].getDeleted());
            }
            if (right != -1) {
                System.out.println("identical: right is a " + pieces[right].getType() + "; deleted = "
                        + pieces[right].getDeleted());
            }
        }
        // Short-circuit: an earlier mismatch elsewhere in the tree has already decided the result,
        // so nothing more is read.
        if (!matching) {
            if (debug) {
                System.out.println("identical: End 0. left =  " + left + "; right = " + right + "; returning "
                        + matching);
            }
            return matching; // value returned if pieces are the same
        } else if (left == -1 && right == -1) { // base case, both pieces are empty
                                                // this is a no-match case
            if (debug) {
                System.out.println("identical: End 1. left =  " + left + "; right = " + right + "; returning false");
            }
            // Because of this rule, any type that follows a content slot needs that slot filled on
            // both sides. Type 1 checks its slots itself rather than recursing into empty ones.
            matching = false;
            return false;
        } else if (left == -1 || right == -1) { // base case, one piece is empty
                                                // this is a no-match case
            if (debug) {
                System.out.println("identical: End 2. left =  " + left + "; right = " + right + "; returning false");
            }
            matching = false;
            return false;
        } else if (pieces[left].getNumClubs() != pieces[right].getNumClubs()) {
            // different numbers of clubs cause them to be not the same
            if (debug) {
                System.out.println("identical: End 4. left =  " + left + "; right = " + right + "; returning false");
            }
            // Club counts are checked before types, so every pair of pieces in the two subtrees,
            // roots included, must carry equal counts. identicalIgnoreClubs relaxes this only for
            // the two roots.
            matching = false;
            return false;
        } else if (pieces[left].getType() == pieces[right].getType()) {
            // same piece types means we have work to do
            switch (pieces[left].getType()) {
                // Only the first content slot is followed.
                case 0:
                    // check the piece it contains
                    identical(pieces[left].getContent1ID(), pieces[right].getContent1ID());
                    break;
                case 1:
                    // lettered pieces: check the letter, then the pieces they contain
                    if (pieces[left].getLetter().getText().equals(pieces[right].getLetter().getText())) {
                        // Letters are compared as text. The interiors must then have the same
                        // shape: both slots empty, only the first filled, or both filled. Any
                        // other pairing, such as first empty and second filled, is a mismatch.
                        if (pieces[left].getContent1ID() == -1 && pieces[left].getContent2ID() == -1
                                && pieces[right].getContent1ID() == -1 && pieces[right].getContent2ID() == -1) {
                            // base case, both pieces contain empty interiors
                            if (debug) {
                                System.out.println("identical: End 5. left =  " + left + "; right = " + right
                                        + "; returning true");
                            }
                            // Only reached with matching true, so this returns true.
                            return matching;
                        } else if (pieces[left].getContent1ID() != -1 && pieces[left].getContent2ID() == -1
                                && pieces[right].getContent1ID() != -1 && pieces[right].getContent2ID() == -1) {
                            // Second base case, both pieces contain only a
                            // central piece
                            // determine if the central pieces contain identical subtrees
                            identical(pieces[left].getContent1ID(), pieces[right].getContent1ID());
                        } else if (pieces[left].getContent1ID() != -1 && pieces[left].getContent2ID() != -1
                                && pieces[right].getContent1ID() != -1 && pieces[right].getContent2ID() != -1) {
                            // recursive case; both pieces have two subtrees
                            // check both halves; all defined pieces must match,
                            // including letters, which have already been checked
                            identical(pieces[left].getContent1ID(), pieces[right].getContent1ID());
                            // If the first half already cleared the flag, this call returns at
                            // once through the check at the top.
                            identical(pieces[left].getContent2ID(), pieces[right].getContent2ID());
                        } else {
                            // these subtrees are different since
                            // they have different structures
                            if (debug) {
                                System.out.println("identical: End 6. left =  " + left + "; right = " + right
                                        + "; returning false");
                            }
                            matching = false;
                            return false;
                        }
                    } else { // no-match case, these subtrees are different
                             // since they have different letters
                        if (debug) {
                            System.out.println("identical: End 7. left =  " + left + "; right = " + right
                                    + "; returning false");
                        }
                        matching = false;
                        return false;
                    }
                    break;
                // Both slots are followed, so both must be filled on each side for the flag to
                // stay set.
                case 2:
                    // no letter to check
                    // General check
                    identical(pieces[left].getContent1ID(), pieces[right].getContent1ID());
                    identical(pieces[left].getContent2ID(), pieces[right].getContent2ID());
                    break;
                case 3:
                    // General check
                    identical(pieces[left].getContent1ID(), pieces[right].getContent1ID());
                    identical(pieces[left].getContent2ID(), pieces[right].getContent2ID());
                    break;
                case 4:
                    // General check
                    identical(pieces[left].getContent1ID(), pieces[right].getContent1ID());
                    identical(pieces[left].getContent2ID(), pieces[right].getContent2ID());
                    break;
                // Only the first content slot is followed; a second slot, if set, is not examined.
                case 5:
                    // must contain the same letter
                    if (pieces[left].getLetter().getText().equals(pieces[right].getLetter().getText())) {
                        identical(pieces[left].getContent1ID(), pieces[right].getContent1ID());
                    } else {
                        if (debug) {
                            System.out.println("identical: End 8. left =  " + left + "; right = " + right
                                    + "; returning false");
                        }
                        matching = false;
                        return false;
                    }
                    break;
                // As with type 5, only the letter and the first content slot are compared.
                case 6:
                    // must contain the same letter
                    if (pieces[left].getLetter().getText().equals(pieces[right].getLetter().getText())) {
                        identical(pieces[left].getContent1ID(), pieces[right].getContent1ID());
                    } else
                    {
                        if (debug) {
                            System.out.println("identical: End 9. left =  " + left + "; right = " + right
                                    + "; returning false");
                        }
                        matching = false;
                        return false;
                    }
                    break;
                // Type 8 is a leaf here: after the letter match, its content slots are not
                // followed.
                case 8:
                    if (pieces[left].getLetter().getText().equals(pieces[right].getLetter().getText())) {
                        if (debug) {
                            System.out.println("identical: End 10. left =  " + left + "; right = " + right
                                    + "; returning " + matching);
                        }
                        return matching;
                    } else {
                        if (debug) {
                            System.out.println("identical: End 11. left =  " + left + "; right = " + right
                                    + "; returning false");
                        }
                        matching = false;
                        return false;
                    }
                // Type 9 is also a leaf: only the letter decides.
                case 9:
                    if (pieces[left].getLetter().getText().equals(pieces[right].getLetter().getText())) {
                        if (debug) {
                            System.out.println("identical: End 12. left =  " + left + "; right = " + right
                                    + "; returning true");
                        }
                        return matching;
                    } else {
                        if (debug) {
                            System.out.println("identical: End 13. left =  " + left + "; right = " + right
                                    + "; returning false");
                        }
                        matching = false;
                        return false;
                    }
                case 23:
                    // General check
                    identical(pieces[left].getContent1ID(), pieces[right].getContent1ID());
                    identical(pieces[left].getContent2ID(), pieces[right].getContent2ID());
                    break;
                // Types not listed match on type and club count alone; their contents are not
                // examined.
                default:
                    break;
            } // switch (pieces[left].type), case a is same as case b
            if (debug) {
                System.out.println("identical: End 15. left =  " + left + "; right = " + right + "; returning "
                        + matching);
            }
            // The shared flag also reflects any mismatch found among the children.
            return matching;
        } else {
            if (debug) {
                System.out.println("identical: End 14. left =  " + left + "; right = " + right + "; returning false");
            }
            matching = false;
            return matching;
        } // if-else identicalness of children pieces
    }

    /**
     * Determines whether two piece subtrees match while ignoring the number of clubs on the two roots.
     *
     * @param left index of the left subtree root
     * @param right index of the right subtree root
     * @return true if both subtrees match apart from the roots' club counts; false otherwise
     */
    private boolean identicalIgnoreClubs(int left, int right) {
        // Both indices must be real pieces. Unlike the other comparisons there is no -1 check
        // here, and pieces[-1] throws ArrayIndexOutOfBoundsException. The matching flag must
        // already be true, since it is not set here.
        if (debug) {
            System.out.println("identicalIgnoreClubs: Begin. left =  " + left + "; right = " + right);
            if (left != -1) {
                System.out.println("identicalIgnoreClubs: left is a " + pieces[left].getType() + "; deleted = "
                        + pieces[left].getDeleted());
            }
            if (right != -1) {
                System.out.println("identicalIgnoreClubs: right is a " + pieces[right].getType() + "; deleted = "
                        + pieces[right].getDeleted());
            }
        }
        // store the number of clubs attached to each piece
        int numClubsLeft = pieces[left].getNumClubs();
        // The counts are saved because the roots are zeroed in place on the shared pieces.
        int numClubsRight = pieces[right].getNumClubs();
        // Set the number of clubs attached to both pieces to zero
        pieces[left].setNumClubs(0);
        pieces[right].setNumClubs(0);

        // Only the two roots are zeroed; clubs on descendants are still compared. Example: roots
        // with 2 and 3 clubs compare as 0 and 0 and are put back to 2 and 3 afterwards, but
        // children with 1 and 2 clubs still give a mismatch.
        if (identical(left, right)) {
            // if the pieces are identical, restore numClubsLeft
            // and numClubsRight and then return true
            pieces[left].setNumClubs(numClubsLeft);
            // The counts are restored on both outcomes so the tree is left as it was before the
            // call.
            pieces[right].setNumClubs(numClubsRight);
            if (debug) {
                System.out.println("identicalIgnoreClubs: End. left =  " + left + "; right = " + right
                        + "; returing true");
            }
            return true;
        } else {
            // if they are not identical, restore numClubsLeft
            // and numClubsRight and then return false
            pieces[left].setNumClubs(numClubsLeft);
            pieces[right].setNumClubs(numClubsRight);
            if (debug) {
                System.out.println("identicalIgnoreClubs: End. left =  " + left + "; right = " + right
                        + "; returing false");
            }
            return false;
        }
    }

    /**
     * Determines whether two piece subtrees match while ignoring the labels of type 8 and 9 pieces.
     *
     * @param left index of the left subtree root, or -1 for empty
     * @param right index of the right subtree root, or -1 for empty
     * @return the match flag after the comparison; false if the subtrees differ
     */
    private boolean identicalIgnoreLensLabels(int left, int right) {
        // Same walk as identical, except that type 8 and 9 pieces match on type and clubs alone.
        // The flag must be true before the top-level call, as there.
        if (debug) {
            System.out.println("identicalIgnoreLensLabels: Begin. left =  " + left + "; right = " + right);
            if (left != -1) {
                System.out.println("identicalIgnoreLensLabels: left is a " + pieces[left].getType() + "; deleted = "
                        + pieces[left].getDeleted());
            }
            if (right != -1) {
                System.out.println("identicalIgnoreLensLabels: right is a " + pieces[right].getType() + "; deleted = "
                        + pieces[right].getDeleted());
            }
        }
        if (left != -1 && right != -1) {
            if (pieces[left].getType() == 1) {
            }
            if (pieces[right].getType() == 1) {
            }
        }
        // Same short-circuit as in identical: a cleared flag ends the walk.
        if (!matching) {
            if (debug) {
                System.out.println("identicalIgnoreLensLabels: End 0. left =  " + left + "; right = " + right
                        + "; returning false");
            }
            return matching; // value returned if pieces are the same
        } else if (left == -1 && right == -1) { // base case, both pieces are empty
                                                    // this is a no-match case
            if (debug) {
                System.out.println("identicalIgnoreLensLabels: End 1. left =  " + left + "; right = " + right
                        + "; returning false");
            }
            // Both sides empty is a mismatch here too, so slots followed below must be filled on
            // both sides.
            matching = false;
            return false;
        } else if (left == -1 || right == -1) { // base case, one piece is empty
                                                    // this is a no-match case
            if (debug) {
                System.out.println("identicalIgnoreLensLabels: End 2. left =  " + left + "; right = " + right
                        + "; returning false");
            }
            matching = false;
            return false;
        } else if (pieces[left].getNumClubs() != pieces[right].getNumClubs()) {
            // different numbers of clubs cause them to be not the same
            if (debug) {
                System.out.println("identicalIgnoreLensLabels: End 3. left =  " + left + "; right = " + right
                        + "; returning false");
            }
            // Clubs are compared at every depth, roots included.
            matching = false;
            return false;
        } else if (pieces[left].getType() == pieces[right].getType()) {
            // same piece types means we have work to do
            switch (pieces[left].getType()) {
                // Recursion stays in this variant, so labels are ignored at every depth, not just
                // at the root.
                case 0:
                    // check the piece it contains
                    identicalIgnoreLensLabels(pieces[left].getContent1ID(), pieces[right].getContent1ID());
                    break;
                case 1:
                    // lettered pieces: check the letter, then the pieces they contain
                    if (pieces[left].getLetter().getText().equals(pieces[right].getLetter().getText())) {
                        if (pieces[left].getContent1ID() == -1 && pieces[left].getContent2ID() == -1
                                && pieces[right].getContent1ID() == -1 && pieces[right].getContent2ID() == -1) {
                            // base case, both pieces contain empty interiors
                            if (debug) {
                                System.out.println("identicalIgnoreLensLabels: End 4. left =  " + left + "; right = "
                                        + right + "; returning " + matching);
                            }
                            return matching;
                        } else if (pieces[left].getContent1ID() != -1 && pieces[left].getContent2ID() == -1
                                && pieces[right].getContent1ID() != -1 && pieces[right].getContent2ID() == -1) {
                            // Second base case, both pieces contain only a
                            // central piece
                            // determine if the central pieces contain identical subtrees
                            if (debug) {
                                System.out.println("identicalIgnoreLensLabels: End 5. left =  " + left + "; right = "
                                        + right + "; returning " + matching);
                            }
                            identicalIgnoreLensLabels(pieces[left].getContent1ID(), pieces[right].getContent1ID());
                        } else if (pieces[left].getContent1ID() != -1 && pieces[left].getContent2ID() != -1
                                && pieces[right].getContent1ID() != -1 && pieces[right].getContent2ID() != -1) {
                            // recursive case; both pieces have two subtrees
                            // check both halves; all defined pieces must match,
                            // including letters, which have already been checked
                            if (debug) {
                                System.out.println("identicalIgnoreLensLabels: End 6. left =  " + left + "; right = "
                                        + right + "; returning " + matching);
                            }
                            identicalIgnoreLensLabels(pieces[left].getContent1ID(), pieces[right].getContent1ID());
                            identicalIgnoreLensLabels(pieces[left].getContent2ID(), pieces[right].getContent2ID());
                        } else {
                            // these subtrees are different since they have different structures
                            if (debug) {
                                System.out.println("identicalIgnoreLensLabels: End 7. left =  " + left + "; right = "
                                        + right + "; returning false");
                            }
                            matching = false;
                            return false;
                        }
                    } else {
                        // these subtrees are different since they have different letters
                        if (debug) {
                            System.out.println("identicalIgnoreLensLabels: End 8. left =  " + left + "; right = "
                                    + right + "; returning false");
                        }
                        matching = false;
                        return false;
                    }
                    break;
                case 2:
                    // no letter to check
                    // General check
                    identicalIgnoreLensLabels(pieces[left].getContent1ID(), pieces[right].getContent1ID());
                    identicalIgnoreLensLabels(pieces[left].getContent2ID(), pieces[right].getContent2ID());
                    break;
                case 3:
                    // General check
                    identicalIgnoreLensLabels(pieces[left].getContent1ID(), pieces[right].getContent1ID());
                    identicalIgnoreLensLabels(pieces[left].getContent2ID(), pieces[right].getContent2ID());
                    break;
                case 4:
                    // General check
                    identicalIgnoreLensLabels(pieces[left].getContent1ID(), pieces[right].getContent1ID());
                    identicalIgnoreLensLabels(pieces[left].getContent2ID(), pieces[right].getContent2ID());
                    break;
                // Type 5 and 6 letters are still compared, and only their first content slot is
                // followed.
                case 5:
                    // must contain the same letter
                    if (pieces[left].getLetter().getText().equals(pieces[right].getLetter().getText())) {
                        identicalIgnoreLensLabels(pieces[left].getContent1ID(), pieces[right].getContent1ID());
                    } else {
                        if (debug) {
                            System.out.println("identicalIgnoreLensLabels: End 9. left =  " + left + "; right = "
                                    + right + "; returning false");
                        }
                        matching = false;
                        return false;
                    }
                    break;
                case 6:
                    // must contain the same letter
                    if (pieces[left].getLetter().getText().equals(pieces[right].getLetter().getText())) {
                        identicalIgnoreLensLabels(pieces[left].getContent1ID(), pieces[right].getContent1ID());
                    } else
                    {
                        if (debug) {
                            System.out.println("identicalIgnoreLensLabels: End 10. left =  " + left + "; right = "
                                    + right + "; returning false");
                        }
                        matching = false;
                        return false;
                    }
                    break;
                // No letter comparison and no descent into contents: any two type 8 pieces, or any
                // two type 9, match once their clubs match. A type 8 against a type 9 still fails
                // on type.
                case 8:
                case 9:
                    return matching; // same type means it must be the same lens
                             // but lens labels don't matter here
                case 23:
                    // General check
                    identicalIgnoreLensLabels(pieces[left].getContent1ID(), pieces[right].getContent1ID());
                    identicalIgnoreLensLabels(pieces[left].getContent2ID(), pieces[right].getContent2ID());
                    break;
                // Unlisted types match on type and club count alone.
                default:
                    break;
            } // switch (pieces[left].type), case a is same as case b
            if (debug) {
                System.out.println("identicalIgnoreLensLabels: End 4. left =  " + left + "; right = " + right
                        + "; returning " + matching);
            }
            return matching;
        } else {
            // these subtrees are different since they have different types
            if (debug) {
                System.out.println("identicalIgnoreLensLabels: End 15. left =  " + left + "; right = " + right
                        + "; returning false");
            }
            matching = false;
            return false;
        } // if-else identicalness of children pieces
    } // identicalIgnoreLensLabels()

    /**
     * Determines whether two piece subtrees match while treating type 8 and type 9 pieces as
     * interchangeable and ignoring their labels.
     *
     * @param left index of the left subtree root, or -1 for empty
     * @param right index of the right subtree root, or -1 for empty
     * @return the match flag after the comparison; false if the subtrees differ
     */
    private boolean identicalIgnoreLensTypes(int left, int right) {
        if (debug) {
            System.out.println("identicalIgnoreLensTypes: Begin. left =  " + left + "; right = " + right);
            if (left != -1) {
                System.out.println("identicalIgnoreLensTypes: left is a " + pieces[left].getType() + "; deleted = "
                        + pieces[left].getDeleted());
            }
            if (right != -1) {
                System.out.println("identicalIgnoreLensTypes: right is a " + pieces[right].getType() + "; deleted = "
                        + pieces[right].getDeleted());
            }
        }
        if (left != -1 && right != -1) {
            if (pieces[left].getType() == 1) {
            }
            if (pieces[right].getType() == 1) {
            }
        }
        // Same short-circuit as the other comparisons; the flag must be true before the top-level
        // call.
        if (!matching) {
            if (debug) {
                System.out.println("identicalIgnoreLensTypes: End 0. left =  " + left + "; right = " + right
                        + "; returning false");
            }
            return matching;
        }
        // Both sides must exist. Any -1, including both, ends in the final else below and clears
        // the flag.
        if (left != -1 && right != -1) {
            // Clubs are compared before the 8/9 relaxation, so a type 8 and a type 9 piece still
            // need equal counts.
            if (pieces[left].getNumClubs() != pieces[right].getNumClubs()) {
                // different numbers of clubs cause them to be not the same
                if (debug) {
                    System.out.println("identicalIgnoreLensTypes: End 3. left =  " + left + "; right = " + right
                            + "; returning false");
                }
                matching = false;
                return false;
            }
            // Example: left type 9 and right type 8 pass this test. The switch, keyed on the left
            // type, then lands on case 9, which accepts without looking at labels or contents.
            if (pieces[left].getType() == pieces[right].getType()
                    || (pieces[left].getType() == 8
                             && pieces[right].getType() == 9)
                    || (pieces[left].getType() == 9
                             && pieces[right].getType() == 8))
            {
                // same types, or one type 8 and one type 9 piece
                switch (pieces[left].getType()) {
                    // The switch reads only the left type. Outside 8 and 9, both sides have that
                    // same type here.
                    case 0:
                        // check the piece it contains
                        identicalIgnoreLensTypes(pieces[left].getContent1ID(), pieces[right].getContent1ID());
                        break;
                    case 1:
                        // lettered pieces: check the letter, then the pieces they contain
                        if (pieces[left].getLetter().getText().equals(pieces[right].getLetter().getText())) {
                            // Interiors must have the same shape, as in identical.
                            if (pieces[left].getContent1ID() == -1 && pieces[left].getContent2ID() == -1
                                    && pieces[right].getContent1ID() == -1 && pieces[right].getContent2ID() == -1) {
                                // base case, both pieces contain empty interiors
                                if (debug) {
                                    System.out.println("identicalIgnoreLensTypes: End 4. left =  " + left
                                            + "; right = " + right + "; returning " + matching);
                                }
                                return matching;
                            } else if (pieces[left].getContent1ID() != -1 && pieces[left].getContent2ID() == -1
                                    && pieces[right].getContent1ID() != -1 && pieces[right].getContent2ID() == -1) {
                                // Second base case, both pieces contain only a
                                // central piece
                                // determine if the central pieces contain identical subtrees
                                if (debug) {
                                    System.out.println("identicalIgnoreLensTypes: End 5. left =  " + left
                                            + "; right = " + right + "; returning " + matching);
                                }
                                identicalIgnoreLensTypes(pieces[left].getContent1ID(), pieces[right].getContent1ID());
                            } else if (pieces[left].getContent1ID() != -1 && pieces[left].getContent2ID() != -1
                                    && pieces[right].getContent1ID() != -1 && pieces[right].getContent2ID() != -1) {
                                // recursive case; both pieces have two subtrees
                                // check both halves; all defined pieces must match,
                                // including letters, which have already been checked
                                if (debug) {
                                    System.out.println("identicalIgnoreLensTypes: End 6. left =  " + left + "; right = "
                                            + right + "; returning " + matching);
                                }
                                identicalIgnoreLensTypes(pieces[left].getContent1ID(), pieces[right].getContent1ID());
                                identicalIgnoreLensTypes(pieces[left].getContent2ID(), pieces[right].getContent2ID());
                            } else {
                                // these subtrees are different since they have
                                // different structures
                                if (debug) {
                                    System.out.println("identicalIgnoreLensTypes: End 7. left =  " + left + "; right = "
                                            + right + "; returning false");
                                }
                                matching = false;
                                return false;
                            }
                        } else {
                            // these subtrees are different since they have different letters
                            if (debug) {
                                System.out.println("identicalIgnoreLensTypes: End 8. left =  " + left + "; right = "
                                        + right + "; returning false");
                            }
                            matching = false;
                            return false;
                        }
                        break;
                    case 2:
                        // no letter to check
                        // General check
                        identicalIgnoreLensTypes(pieces[left].getContent1ID(), pieces[right].getContent1ID());
                        // Both slots are followed, so both must be filled on each side.
                        identicalIgnoreLensTypes(pieces[left].getContent2ID(), pieces[right].getContent2ID());
                        break;
                    case 3:
                        // General check
                        identicalIgnoreLensTypes(pieces[left].getContent1ID(), pieces[right].getContent1ID());
                        identicalIgnoreLensTypes(pieces[left].getContent2ID(), pieces[right].getContent2ID());
                        break;
                    case 4:
                        // General check
                        identicalIgnoreLensTypes(pieces[left].getContent1ID(), pieces[right].getContent1ID());
                        identicalIgnoreLensTypes(pieces[left].getContent2ID(), pieces[right].getContent2ID());
                        break;
                    // Only the letter and the first content slot are compared; a second slot is
                    // not examined.
                    case 5:
                        // must contain the same letter
                        if (pieces[left].getLetter().getText().equals(pieces[right].getLetter().getText())) {
                            identicalIgnoreLensTypes(pieces[left].getContent1ID(), pieces[right].getContent1ID());
                        } else {
                            if (debug) {
                                System.out.println("identicalIgnoreLensTypes: End 9. left =  " + left + "; right = "
                                        + right + "; returning false");
                            }
                            matching = false;
                            return false;
                        }
                        break;
                    case 6:
                        // must contain the same letter
                        if (pieces[left].getLetter().getText().equals(pieces[right].getLetter().getText())) {
                            identicalIgnoreLensTypes(pieces[left].getContent1ID(), pieces[right].getContent1ID());
                        } else {
                            if (debug) {
                                System.out.println("identicalIgnoreLensTypes: End 10. left =  " + left + "; right = "
                                        + right + "; returning false");
                            }
                            matching = false;
                            return false;
                        }
                        break;
                    // Any pairing of type 8 and 9 pieces matches here once clubs are equal; their
                    // contents are not followed.
                    case 8:
                    case 9:
                        return matching; // lens types and labels don't matter here
                    case 23:
                        // General check
                        identicalIgnoreLensTypes(pieces[left].getContent1ID(), pieces[right].getContent1ID());
                        identicalIgnoreLensTypes(pieces[left].getContent2ID(), pieces[right].getContent2ID());
                        break;
                    // Unlisted types match on type and club count alone.
                    default:
                        break;
                } // switch (pieces[left].type), case a is same as case b
                if (debug) {
                    System.out.println("identicalIgnoreLensTypes: End 4. left =  " + left + "; right = " + right
                            + "; returning " + matching);
                }
                return matching;
            } else {
                // these subtrees are different since they have different types
                if (debug) {
                    System.out.println("identicalIgnoreLensTypes: End 15. left =  " + left + "; right = " + right
                            + "; returning false");
                }
                matching = false;
                return false;
            } // if-else the same types
        } else {
            if (debug) {
                System.out.println("identicalIgnoreLensTypes: End 2. left =  " + left + "; right = " + right
                        + "; returning false");
            }
            // Reached when either index is -1, which covers both being empty.
            matching = false;
            return false;
        } // if-else identicalness of children pieces
    } // identicalIgnoreLensTypes()

}
