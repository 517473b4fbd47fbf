package galmetro;

import javafx.application.Application;
import javafx.scene.Group;

/**
 * Holds the proof being checked. cards lists piece indices in proof-line order. subProofs has one
 * row per assumption: its start position and its closing cp position, or -1 while it is still
 * open.
 */
public class GalmeTro extends Application {

    private boolean debug = false;
    /**
     * Shared result flag for identicalForGrading, which reports mismatches by clearing it.
     */
    private boolean matching;
    private Group group;
    private int[] cards;
    /**
     * Rows are appended in card order, so start positions ascend.
     */
    private int[][] subProofs;
    private Piece pieces[];

    /**
     * Rebuilds subProofs from scratch on every call by scanning cards in order, opening a row at
     * each assumption card and closing it at a matching cp. Returns true if any assumption was
     * found, even if it was never closed.
     */
    private boolean findSubProofs() {
        if (debug) {
            System.out.println("findSubProofs: Begin.");
        }

        boolean thereBeSubProofs = false;
        // Starts with no rows. Each row is grown to width 2 by expandSubProofArray before use.
        subProofs = new int[0][1];
        for (int i = 0; i < cards.length; i++) {
            String ruleCited = pieces[cards[i]].getRule().getText().trim().toLowerCase();
            switch (ruleCited) {
                case "a":
                case "assumed":
                case "assumption":
                case "attic":
                    expandSubProofArray();
                    // A new subproof starts at this card's position and stays open (-1) until a cp
                    // closes it.
                    subProofs[subProofs.length - 1][0] = i;
                    subProofs[subProofs.length - 1][1] = -1;
                    thereBeSubProofs = true;
                    break;
                case "cp":
                case "conditional proof":
                case "conditionalproof":
                    int lines[] = readFromBox(cards[i]);
                    for (int j = 0; j < subProofs.length; j++) {
                        // identicalForGrading only ever clears matching, so it is reset before
                        // each candidate comparison to keep an earlier failure from carrying over.
                        matching = true;
                        // A cp closes an open subproof only when its first cited line is exactly
                        // that subproof's assumption. lines holds 1-based line numbers, while
                        // subProofs holds 0-based positions in cards, hence the -1.
                        if (subProofs[j][0] == lines[0] - 1
                                && subProofs[j][1] == -1
                                && conditionalProof(cards[lines[0] - 1], cards[lines[1] - 1], cards[i])) {
                            // The closing position is the cp's own position, so the subproof
                            // covers positions from the assumption up to, but not including, the
                            // cp.
                            subProofs[j][1] = i;
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        if (debug) {
            System.out.println("findSubProofs: End. Returning thereBeSubProofs = " + thereBeSubProofs);
        }
        return thereBeSubProofs;
    }

    /**
     * Grows subProofs by one row of width 2. Existing row arrays are carried over by reference,
     * not copied element by element.
     */
    private void expandSubProofArray() {
        if (debug) {
            System.out.println("expandSubProofArray: Begin.");
        }
        int[][] tempSubProofs = new int[subProofs.length + 1][2];
        System.arraycopy(subProofs, 0, tempSubProofs, 0, subProofs.length);
        subProofs = tempSubProofs;
        if (debug) {
            System.out.println("expandSubProofArray: End.");
        }
    }

    /**
     * Every subproof must be closed, and each consecutive pair must be either disjoint or properly
     * nested. For example, [2,8] then [3,5] passes, while [2,5] then [3,7] fails. Only
     * neighbouring entries are compared.
     */
    private boolean checkSubProofStructure() {
        if (debug) {
            System.out.println("checkSubProofStructure: Begin.");
        }

        for (int i = 0; i < subProofs.length; i++) {
            if (subProofs[i][1] == -1) {
                if (debug) {
                    System.out.println("checkSubProofStructure: End 0. Returning false.");
                }
                return false;
            }
        }
        for (int i = 0; i < subProofs.length - 1; i++) {
            if ((subProofs[i + 1][0] < subProofs[i][1]
                    && subProofs[i + 1][1] > subProofs[i][1])) {
                if (debug) {
                    System.out.println("checkSubProofStructure: End 1. Returning false.");
                }
                return false;
            }
        }
        if (debug) {
            System.out.println("checkSubProofStructure: End 2. Returning true.");
        }
        return true;
    }

    /**
     * Tests whether position index lies inside any subproof numbered startingPoint or higher. The
     * end is exclusive, so the closing cp is not inside its own subproof, and an open subproof
     * runs to the end of the proof.
     */
    private boolean isInSubProof(int index, int startingPoint) {
        if (debug) {
            System.out.println("isInSubProof: Begin. startingPoint = " + startingPoint + "; index =  " + index);
            if (index != -1) {
                System.out.println("isInSubProof: index is a " + pieces[index].getType()
                        + "; deleted = " + pieces[index].getDeleted());
            }
        }

        for (int i = startingPoint; i < subProofs.length; i++) {
            if (index >= subProofs[i][0] && (subProofs[i][1] == -1 || index < subProofs[i][1])) {
                if (debug) {
                    System.out.println("isInSubProof: End. startingPoint = " + startingPoint + "; index =  " + index + ";  returning true");
                }
                return true;
            }
        }
        if (debug) {
            System.out.println("isInSubProof: End. startingPoint = " + startingPoint + "; index =  " + index + ";  returning false");
        }
        return false;
    }

    /**
     * Same as isInSubProof but with an inclusive end, so the closing cp counts as inside.
     */
    private boolean isInSubProofDischarged(int index, int startingPoint) {
        if (debug) {
            System.out.println("isInSubProofDischarged: Begin. startingPoint = " + startingPoint + "; index =  " + index);
            if (index != -1) {
                System.out.println("isInSubProofDischarged: index is a " + pieces[index].getType()
                        + "; deleted = " + pieces[index].getDeleted());
            }
        }

        for (int i = startingPoint; i < subProofs.length; i++) {
            if (index >= subProofs[i][0] && (index <= subProofs[i][1] || subProofs[i][1] == -1)) {
                if (debug) {
                    System.out.println("isInSubProofDischarged: Begin. startingPoint = " + startingPoint + "; index =  " + index + "; returning true");
                }
                return true;
            }
        }
        if (debug) {
            System.out.println("isInSubProofDischarged: End. startingPoint = " + startingPoint + "; index =  " + index + "; returning false");
        }
        return false;
    }

    private int subProofNumber(int index) {
        if (debug) {
            System.out.println("subProofNumber: Begin. index =  " + index);
            if (index != -1) {
                System.out.println("subProofNumber: index is a " + pieces[index].getType()
                        + "; deleted = " + pieces[index].getDeleted());
            }
        }

        int subProofNumber = -1;
        // The loop stops at the first starting point from which no subproof contains index, so the
        // result is the highest-numbered subproof containing it. Starts are recorded in ascending
        // order, so that is the innermost one. For example, with subProofs {[2,9],[4,6]}, index 5
        // gives 1, index 7 gives 0 and index 1 gives -1.
        for (int startingPoint = 0; isInSubProof(index, startingPoint); startingPoint++) {
            subProofNumber = startingPoint;
        }
        if (debug) {
            System.out.println("subProofNumber: End. index =  " + index + "; returning subProofNumber = " + subProofNumber);
        }
        return subProofNumber;
    }

    /**
     * Returns the number of the subproof that the cp at position index closes, or -1 if index
     * closes none. The early return skips the end-of-method debug output.
     */
    private int subProofNumberDischarged(int index) {
        if (debug) {
            System.out.println("subProofNumberDischarged: Begin. index =  " + index);
            if (index != -1) {
                System.out.println("subProofNumberDischarged: index is a " + pieces[index].getType()
                        + "; deleted = " + pieces[index].getDeleted());
            }
        }

        int subProofNumber = -1;
        for (int i = 0; i < subProofs.length; i++) {
            if (index == subProofs[i][1]) {
                return i;
            }
        }
        if (debug) {
            System.out.println("subProofNumberDischarged: End. index =  " + index + "; returning subProofNumber = " + subProofNumber);
        }
        return subProofNumber;
    }

    /**
     * Two positions that lie in no subproof both give -1 and so count as being in the same
     * subproof.
     */
    private boolean isInSameSubProof(int left, int right) {
        if (debug) {
            System.out.println("isInSameSubProof: Begin. left =  " + left + "; right = " + right);
            if (left != -1) {
                System.out.println("isInSameSubProof: left is a " + pieces[left].getType()
                        + "; deleted = " + pieces[left].getDeleted());
            }
            if (right != -1) {
                System.out.println("isInSameSubProof: right is a " + pieces[right].getType()
                        + "; deleted = " + pieces[right].getDeleted());
            }
        }

        if (subProofNumber(left) == subProofNumber(right)) {
            if (debug) {
                System.out.println("isInSameSubProof: End. left =  " + left + "; right = " + right + "; returning true");
            }
            return true;
        }
        if (debug) {
            System.out.println("isInSameSubProof: End. left =  " + left + "; right = " + right + "; returning false");
        }
        return false;
    }

    /**
     * Compares the innermost subproof containing left with the subproof that right closes.
     */
    private boolean isInSameSubProofDischarged(int left, int right) {
        if (debug) {
            System.out.println("isInSameSubProofDischarged: Begin. left =  " + left + "; right = " + right);
            if (left != -1) {
                System.out.println("isInSameSubProofDischarged: left is a " + pieces[left].getType()
                        + "; deleted = " + pieces[left].getDeleted());
            }
            if (right != -1) {
                System.out.println("isInSameSubProofDischarged: right is a " + pieces[right].getType()
                        + "; deleted = " + pieces[right].getDeleted());
            }
        }

        if (subProofNumber(left) == subProofNumberDischarged(right)) {
            if (debug) {
                System.out.println("isInSameSubProofDischarged: End. left =  " + left + "; right = " + right + "; returning true");
            }
            return true;
        }
        if (debug) {
            System.out.println("isInSameSubProofDischarged: End. left =  " + left + "; right = " + right + "; returning false");
        }
        return false;
    }

    /**
     * left is the cited line's position and right is the citing card's position. Pass
     * findSubProofs as false when subProofs is already current for this proof, because rebuilding
     * it on every statement repeats the same scan.
     */
    private boolean isAvailableFor(int left, int right,
            boolean conditionalProof, boolean findSubProofs) {

        if (debug) {
            System.out.println("isAvailableFor: Begin. left =  " + left + "; right = " + right
                    + "; conditionalProof = " + conditionalProof);
            if (left != -1) {
                System.out.println("isAvailableFor: left is a " + pieces[left].getType()
                        + "; deleted = " + pieces[left].getDeleted());
            }
            if (right != -1) {
                System.out.println("isAvailableFor: right is a " + pieces[right].getType()
                        + "; deleted = " + pieces[right].getDeleted());
            }
        }

        // A negative position on either side skips every subproof check and counts as available.
        if (left > -1 && right > -1) {
            // When making the decision what things are available, we do all the analysis
            // of subproofs and don't want to have to re-do it on every statements.
            // So we can choose whether or not to find the subproofs before testing for availability
            if (findSubProofs) {
                findSubProofs();
            }
            // Positions here are 0-based indices into cards, the same space as the entries of
            // subProofs.
            int subProofNumberLeft = subProofNumber(left);
            subProofNumberDischarged(left);
            int subProofNumberRight = subProofNumber(right);
            int subProofNumberDischargedRight = subProofNumberDischarged(right);

            if (!conditionalProof) {
                // A cited line that lies in no subproof is always available to a non-cp card.
                if (subProofNumberLeft == -1) {
                    if (debug) {
                        System.out.println("isAvailableFor: End 0. left =  " + left + "; right = " + right
                                + "; conditionalProof = " + conditionalProof + "; returning true");
                    }
                    return true;
                } else if (subProofNumberLeft == subProofNumberRight) {
                    if (debug) {
                        System.out.println("isAvailableFor: End 1. left =  " + left + "; right = " + right
                                + "; conditionalProof = " + conditionalProof + "; returning true");
                    }
                    return true;
                } else if (subProofNumberLeft != -1 && subProofNumberRight != -1
                        && (subProofs[subProofNumberLeft][1] == -1
                        || subProofs[subProofNumberLeft][1] > subProofs[subProofNumberRight][0])) {
                    if (debug) {
                        System.out.println("isAvailableFor: End 2. left =  " + left + "; right = " + right
                                + "; conditionalProof = " + conditionalProof + "; returning true");
                    }
                    return true;
                } else {
                    if (debug) {
                        System.out.println("isAvailableFor: End 2. left =  " + left + "; right = " + right
                                + "; conditionalProof = " + conditionalProof + "; returning false");
                    }
                    return false;
                }
            } else {
                // For a conditional proof, the cited line is available if it shares the citing
                // card's innermost subproof. It is also available if right is the cp that closes
                // left's own subproof, which has a higher number than the one right sits in. For
                // example, with {[2,9],[4,6]}, a cp at 6 citing 4 has left = 1, right = 0 and
                // discharged(6) = 1, so it passes.
                if ((subProofNumberLeft > subProofNumberRight
                        && subProofNumberDischargedRight == subProofNumberLeft)
                        || subProofNumberLeft == subProofNumberRight) {
                    if (debug) {
                        System.out.println("isAvailableFor: End 3. left =  " + left + "; right = " + right
                                + "; conditionalProof = " + conditionalProof + "; returning true");
                    }
                    return true;
                } else {
                    if (debug) {
                        System.out.println("isAvailableFor: End 5. left =  " + left + "; right = " + right
                                + "; conditionalProof = " + conditionalProof + "; returning false");
                    }
                    return false;
                }
            }
        } else {
            return true;
        }
    }

    /**
     * Checks to see whether or not lines referenced for this rule are not in
     * sub-proofs or appropriately referenced. This includes all of cards at
     * indices of the input lines and its own index. These should either not be
     * in sub-proofs, be in the same sub-proof, be in a previously ended
     * sub-proof if the new card is a conditional proof. If the line was a line
     * in a sub-proof and one of the original justification lines it is ok. This
     * includes a "cp" used to end the subproof.
     *
     * @param index The index of the justification card in the pieces array.
     *
     * @return True if the lines referenced by this card are properly referenced
     * or not in a sub-proof. False if the lines are not properly referenced by
     * this rule.
     */
    private boolean subProofUseProper(int index) {
        if (debug) {
            System.out.println("subProofUseProper: Begin. index =  " + index);
            if (index != -1) {
                System.out.println("subProofUseProper: index is a " + pieces[index].getType()
                        + "; deleted = " + pieces[index].getDeleted());
            }
        }

        // findSubProofs also refreshes subProofs here, which is why the availability checks below
        // pass false.
        if (!findSubProofs()) {
            if (debug) {
                System.out.println("subProofUseProper: End 0. index =  " + index
                        + "; returning true");
            }
            return true;
        }
        // lines holds up to three cited 1-based line numbers. A negative entry ends the list.
        int lines[] = readFromBox(index);
        // The rule text is normalised the same way as in findSubProofs, so the same cp spellings
        // are recognised.
        String rule = pieces[index].getRule().getText().trim().toLowerCase();
        boolean conditionalProof = false;
        if (rule.equals("cp")
                || rule.equals("conditionalproof") || rule.equals("conditional proof")) {
            conditionalProof = true;
        }
        // A card that cites no line at all is rejected once the proof contains any assumption.
        if (lines[0] < 0) {
            if (debug) {
                System.out.println("subProofUseProper: End 1. index =  " + index
                        + "; returning false");
            }
            return false;
        } else if (isAvailableFor(lines[0] - 1, pieces[index].getCardNumber() - 1,
                conditionalProof, false)) {
            if (lines[1] < 0) {
                if (debug) {
                    System.out.println("subProofUseProper: End 2. index =  " + index
                            + "; returning true");
                }
                return true;
            } else if (isAvailableFor(lines[1] - 1, pieces[index].getCardNumber() - 1,
                    conditionalProof, false)) {
                if (lines[2] < 0) {
                    if (debug) {
                        System.out.println("subProofUseProper: End 3. index =  " + index
                                + "; returning true");
                    }
                    return true;
                } else if (isAvailableFor(lines[2] - 1, pieces[index].getCardNumber() - 1,
                        conditionalProof, false)) {
                    if (debug) {
                        System.out.println("subProofUseProper: End 4. index =  " + index
                                + "; returning true");
                    }
                    return true;
                } else {
                    if (debug) {
                        System.out.println("subProofUseProper: End 5. index =  " + index
                                + "; returning false");
                    }
                    return false;
                }
            } else {
                if (debug) {
                    System.out.println("subProofUseProper: End 6. index =  " + index
                            + "; returning false");
                }
                return false;
            }
        } else {
            if (debug) {
                System.out.println("subProofUseProper: End 7. index =  " + index
                        + "; returning false");
            }
            return false;
        }
    }

    /**
     * Checks to see whether or not lines referenced for this rule are not in
     * sub-proofs or appropriately referenced. This includes all of cards at
     * indices of the input lines and its own index. These should either not be
     * in sub-proofs, be in the same sub-proof, be in a previously ended
     * sub-proof if the new card is a conditional proof. If the line was a line
     * in a sub-proof and one of the original justification lines it is ok. This
     * includes a "cp" used to end the subproof. This is for powers rule; the
     * position of the new card is given in lines[3].
     *
     * @return True if the lines referenced by this card are properly referenced
     * or not in a sub-proof. False if the lines are not properly referenced by
     * this rule.
     */
    private boolean subProofUseProperPowers(int[] lines, String rule) {
        if (debug) {
            System.out.println("subProofUseProperPowers: Begin. rule =  " + rule);
            for (int i = 0; i < lines.length; i++) {
                System.out.println("subProofUseProperPowers: lines[" + i + "] = " + lines[i]);
            }
        }

        // The subproof table is rebuilt before rule is normalised and before lines is read.
        if (!findSubProofs()) {
            if (debug) {
                System.out.println("subProofUseProperPowers: End 0. rule =  " + rule
                        + "; returning true");
            }
            return true;
        }
        rule = rule.trim().toLowerCase();
        boolean conditionalProof = false;
        if (rule.equals("cp")
                || rule.equals("conditionalproof") || rule.equals("conditional proof")) {
            conditionalProof = true;
        }

        // Here only -1 marks an absent citation. lines[3] is passed as-is as the new card's
        // position, without the -1 applied to the cited lines.
        if (lines[0] == -1) {
            if (debug) {
                System.out.println("subProofUseProperPowers: End 1. rule =  " + rule
                        + "; returning false");
            }
            return false;
        } else if (isAvailableFor(lines[0] - 1, lines[3],
                conditionalProof, false)) {

            if (lines[1] == -1) {
                if (debug) {
                    System.out.println("subProofUseProperPowers: End 2. rule =  " + rule
                            + "; returning true");
                }
                return true;
            } else if (isAvailableFor(lines[1] - 1, lines[3],
                    conditionalProof, false)) {

                if (lines[2] == -1) {
                    if (debug) {
                        System.out.println("subProofUseProperPowers: End 3. rule =  " + rule
                                + "; returning true");
                    }
                    return true;
                } else if (isAvailableFor(lines[2] - 1, lines[3],
                        conditionalProof, false)) {
                    if (debug) {
                        System.out.println("subProofUseProperPowers: End 4. rule =  " + rule
                                + "; returning true");
                    }
                    return true;
                } else {
                    if (debug) {
                        System.out.println("subProofUseProperPowers: End 5. rule =  " + rule
                                + "; returning false");
                    }
                    return false;
                }
            } else {
                if (debug) {
                    System.out.println("subProofUseProperPowers: End 6. rule =  " + rule
                            + "; returning false");
                }
                return false;
            }
        } else {
            if (debug) {
                System.out.println("subProofUseProperPowers: End 7. rule =  " + rule
                        + "; returning false");
            }
            return false;
        }
    }

    /**
     * Cross off the cards of the subproof ended by the card at index
     *
     * @param index the index of the card that ends the subproof
     */
    private void crossOffSubProof(int index) {
        if (debug) {
            System.out.println("crossOffSubProof: Begin. index =  " + index);
            if (index != -1) {
                System.out.println("crossOffSubProof: index is a " + pieces[index].getType()
                        + "; deleted = " + pieces[index].getDeleted());
            }
        }

        // lines[0] is the assumption's 1-based line number.
        int lines[] = readFromBox(index);
        int startCard = lines[0];
        // Crosses out positions from the assumption up to the line before the closing card. For
        // example, with an assumption on line 3 and a cp as card 7, positions 2 to 5 (lines 3 to
        // 6) are crossed out.
        for (int i = startCard - 1; i < pieces[index].getCardNumber() - 1; i++) {

            pieces[cards[i]].setCrossedOut(true);
            // Remove the shapes and re-attach them so that they are on top.
            group.getChildren().remove(pieces[cards[i]].getLeftCrossOut());
            group.getChildren().remove(pieces[cards[i]].getRightCrossOut());
            group.getChildren().add(pieces[cards[i]].getLeftCrossOut());
            group.getChildren().add(pieces[cards[i]].getRightCrossOut());

        }
        regroupSpecial();

        if (debug) {
            System.out.println("crossOffSubProof: End. index =  " + index);
        }
    }

    /**
     * Checks to see if two expressions are identical for grading purposes.
     *
     * @param left
     * @param right
     * @param rightPieces
     * @param leftPieces
     * @return whether or not two expressions are equivalent for grading
     */
    private boolean identicalForGrading(int left, int right,
            Piece[] leftPieces, Piece[] rightPieces) {
        if (debug) {
            System.out.println("identicalForGrading: Begin. left =  " + left + "; right = " + right);
            if (left != -1) {
                System.out.println("identicalForGrading: left is a " + leftPieces[left].getType()
                        + "; deleted = " + leftPieces[left].getDeleted());
            }
            if (right != -1) {
                System.out.println("identicalForGrading: right is a " + rightPieces[right].getType()
                        + "; deleted = " + rightPieces[right].getDeleted());
            }
        }

        // matching is sticky: every mismatch below clears it and nothing here sets it back, so a
        // caller must set it to true before each comparison. Once it is false, every later call
        // returns false at once.
        if (!matching) {
            if (debug) {
                System.out.println("identicalForGrading: End 0. left =  " + left + "; right = " + right
                        + "; returning " + matching);
            }
            return matching;
        } else if (left == -1 && right == -1) {
            if (debug) {
                System.out.println("identicalForGrading: End 1. left =  " + left + "; right = " + right
                        + "; returning " + false);
            }
            matching = false;
            return false;
        } else if (left == -1 || right == -1) {
            if (debug) {
                System.out.println("identicalForGrading: End 2. left =  " + left + "; right = " + right
                        + "; returning " + false);
            }
            matching = false;
            return false;
        } else if (leftPieces[left].getNumClubs()
                != rightPieces[right].getNumClubs()) {
            if (debug) {
                System.out.println("identicalForGrading: End 4. left =  " + left + "; right = " + right + "; returning " + false);
            }
            matching = false;
            return false;
        } else if (leftPieces[left].getType() == rightPieces[right].getType()) {
            // Both expressions have the same number of clubs and the same type;
            // recurse into their subexpressions.
            switch (leftPieces[left].getType()) {
                case 0:
                    identicalForGrading(
                            leftPieces[left].getContent1ID(),
                            rightPieces[right].getContent1ID(),
                            leftPieces,
                            rightPieces);
                    break;
                // Letters must match, and both sides must have the same shape of children: none,
                // only the first, or both. Mixed shapes fail.
                case 1:

                    if ((leftPieces[left].getLetter().getText()).equals(rightPieces[right].getLetter().getText())) {

                        if (leftPieces[left].getContent1ID() == -1 && leftPieces[left].getContent2ID() == -1
                                && rightPieces[right].getContent1ID() == -1 && rightPieces[right].getContent2ID() == -1) {
                            if (debug) {
                                System.out.println("identicalForGrading: End 5. left =  " + left + "; right = " + right
                                        + "; returning " + true);
                            }
                            // matching is still true at this point, because it was checked on
                            // entry and nothing since has cleared it.
                            return matching;

                        } else if (leftPieces[left].getContent1ID() != -1 && leftPieces[left].getContent2ID() == -1
                                && rightPieces[right].getContent1ID() != -1 && rightPieces[right].getContent2ID() == -1) {
                            identicalForGrading(
                                    leftPieces[left].getContent1ID(),
                                    rightPieces[right].getContent1ID(),
                                    leftPieces,
                                    rightPieces);

                        } else if (leftPieces[left].getContent1ID() != -1 && leftPieces[left].getContent2ID() != -1
                                && rightPieces[right].getContent1ID() != -1 && rightPieces[right].getContent2ID() != -1) {
                            identicalForGrading(
                                    leftPieces[left].getContent1ID(),
                                    rightPieces[right].getContent1ID(),
                                    leftPieces,
                                    rightPieces);
                            identicalForGrading(
                                    leftPieces[left].getContent2ID(),
                                    rightPieces[right].getContent2ID(),
                                    leftPieces,
                                    rightPieces);
                        } else {
                            if (debug) {
                                System.out.println("identicalForGrading: End 6. left =  " + left + "; right = " + right
                                        + "; returning " + false);
                            }
                            matching = false;
                            return false;
                        }
                    } else {
                        if (debug) {
                            System.out.println("identicalForGrading: End 7. left =  " + left + "; right = " + right
                                    + "; returning " + false);
                        }
                        matching = false;
                        return false;
                    }
                    break;
                case 2:
                    identicalForGrading(
                            leftPieces[left].getContent1ID(),
                            rightPieces[right].getContent1ID(),
                            leftPieces,
                            rightPieces);
                    identicalForGrading(
                            leftPieces[left].getContent2ID(),
                            rightPieces[right].getContent2ID(),
                            leftPieces,
                            rightPieces);
                    break;
                case 3:
                    identicalForGrading(
                            leftPieces[left].getContent1ID(),
                            rightPieces[right].getContent1ID(),
                            leftPieces,
                            rightPieces);
                    identicalForGrading(
                            leftPieces[left].getContent2ID(),
                            rightPieces[right].getContent2ID(),
                            leftPieces,
                            rightPieces);
                    break;
                case 4:
                    identicalForGrading(
                            leftPieces[left].getContent1ID(),
                            rightPieces[right].getContent1ID(),
                            leftPieces,
                            rightPieces);
                    identicalForGrading(
                            leftPieces[left].getContent2ID(),
                            rightPieces[right].getContent2ID(),
                            leftPieces,
                            rightPieces);
                    break;
                // Types 5 and 6 must match on letter and then on their first child.
                case 5:
                    if (((leftPieces[left].getLetter().getText())).equals(rightPieces[right].getLetter().getText())) {
                        identicalForGrading(
                                leftPieces[left].getContent1ID(),
                                rightPieces[right].getContent1ID(),
                                leftPieces,
                                rightPieces);

                    } else {
                        if (debug) {
                            System.out.println("identicalForGrading: End 8. left =  " + left + "; right = " + right
                                    + "; returning " + false);
                        }
                        matching = false;
                        return false;
                    }
                    break;
                case 6:
                    if (((leftPieces[left].getLetter().getText())).equals(rightPieces[right].getLetter().getText())) {
                        identicalForGrading(
                                leftPieces[left].getContent1ID(),
                                rightPieces[right].getContent1ID(),
                                leftPieces,
                                rightPieces);
                    } else {
                        if (debug) {
                            System.out.println("identicalForGrading: End 9. left =  " + left + "; right = " + right
                                    + "; returning " + false);
                        }
                        matching = false;
                        return false;
                    }
                    break;
                // Types 8 and 9 compare only the letter, with no subexpressions.
                case 8:
                    if ((leftPieces[left].getLetter().getText()).equals(rightPieces[right].getLetter().getText())) {
                        if (debug) {
                            System.out.println("identicalForGrading: End 10. left =  " + left + "; right = " + right
                                    + "; returning " + matching);
                        }
                        return matching;
                    } else {
                        if (debug) {
                            System.out.println("identicalForGrading: End 11. left =  " + left + "; right = " + right
                                    + "; returning " + false);
                        }
                        matching = false;
                        return false;
                    }
                case 9:
                    if ((leftPieces[left].getLetter().getText()).equals(rightPieces[right].getLetter().getText())) {
                        if (debug) {
                            System.out.println("identicalForGrading: End 12. left =  " + left + "; right = " + right
                                    + "; returning " + true);
                        }
                        return matching;
                    } else {
                        if (debug) {
                            System.out.println("identicalForGrading: End 13. left =  " + left + "; right = " + right
                                    + "; returning " + false);
                        }
                        matching = false;
                        return false;
                    }
                case 23:
                    identicalForGrading(
                            leftPieces[left].getContent1ID(),
                            rightPieces[right].getContent1ID(),
                            leftPieces,
                            rightPieces);
                    identicalForGrading(
                            leftPieces[left].getContent2ID(),
                            rightPieces[right].getContent2ID(),
                            leftPieces,
                            rightPieces);
                    break;
                // Any other type counts as identical once the club counts and types agree.
                default:
                    break;
            }
            // The recursive calls above ignore their return values; their outcome reaches this
            // point only through matching.
            if (debug) {
                System.out.println("identicalForGrading: End 15. left =  " + left + "; right = " + right
                        + "; returning " + matching);
            }
            return matching;
        } else {
            if (debug) {
                System.out.println("identicalForGrading: End 14. left =  " + left + "; right = " + right
                        + "; returning " + false);
            }
            matching = false;
            return false;
        }
    }/* End identicalForGrading() */

}
