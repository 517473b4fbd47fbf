package galmetro;
import java.io.File;

import javafx.application.Application;
import javafx.stage.FileChooser;
import javafx.stage.Stage;

public class GalmeTro extends Application {

	private Piece pieces[];
	private int focus[], cards[];
	private int goalBinNum, pieceCounter;
	private int par;
	private double goalBinSize;
	private double standardPieceWidth;
	private boolean debug = false;
	private boolean isMinimized;
	private boolean truthValue;
	private boolean powersGame, editableCodes, encodedCodes;
	private File gameFilePath;
	
	private int numRuleMatches;
	
	//store power combination for auto power call
	private String power;
	
	//handles tautology rule
	private boolean tautology(int left, int right){ 
		// left and right are piece indices, with -1 meaning an empty side.
		if (debug) {
			System.out.println("tautology: Begin. left =  " + left + "; right = " + right);
			if (left!=-1) {
				System.out.println("tautology: left is a " + pieces[left].getType() + "; deleted = " + pieces[left].getDeleted());
			}
			if (right!=-1) {
				System.out.println("tautology: right is a " + pieces[right].getType() + "; deleted = " + pieces[right].getDeleted());
			}
		}
		// With either side empty nothing is compared; numRuleMatches and truthValue stay
		// unchanged.
		if ((left==-1)||(right==-1)) {
			//nothing to compare; return the current result
			if (debug) {
				System.out.println("tautology: End 12. left =  " + left + "; right = " + right + "; returning " + truthValue);
			}
			return truthValue;
		} else if (((pieces[left].getType()==2)&&(pieces[left].getNumClubs()==0)&&identical(pieces[left].getContent1ID(), pieces[left].getContent2ID())
			&&identical(pieces[left].getContent1ID(), right))) {
			// A match on this first test leaves truthValue as it was. Every later test sets it
			// true first, so only a full miss returns false.
			numRuleMatches++;
		} else {	
			// The remaining tests run left, then right, for type 2 and then type 3, with zero,
			// one, then two clubs. Each looks for a piece whose two contents are identical and
			// match the other side. With one club the other side must match ignoring clubs and
			// carry opposite clubs. With two clubs the inner content must have no clubs.
			truthValue = true;
			if (((pieces[right].getType()==2)&&(pieces[right].getNumClubs()==0)&&identical(pieces[right].getContent1ID(), pieces[right].getContent2ID())
					&&identical(pieces[right].getContent1ID(), left))) {
				numRuleMatches++;
				if (debug) {
					System.out.println("tautology: End 0. left =  " + left + "; right = " + right + "; returning " + truthValue);
				}
			} else {	
				truthValue = true;
				if (((pieces[left].getType()==3)&&(pieces[left].getNumClubs()==0)&&identical(pieces[left].getContent1ID(), pieces[left].getContent2ID())
						&&identical(pieces[left].getContent1ID(), right))) {
					numRuleMatches++;
					if (debug) {
						System.out.println("tautology: End 1. left =  " + left + "; right = " + right + "; returning " + truthValue);
					}
				} else {	
					truthValue = true;
					if (((pieces[right].getType()==3)&&(pieces[right].getNumClubs()==0)&&identical(pieces[right].getContent1ID(), pieces[right].getContent2ID())
							&&identical(pieces[right].getContent1ID(), left))) {
						numRuleMatches++;
						if (debug) {
							System.out.println("tautology: End 2. left =  " + left + "; right = " + right + "; returning " + truthValue);
						}
					} else {	
						truthValue = true;
						if (((pieces[left].getType()==2)&&(pieces[left].getNumClubs()==1)&&identical(pieces[left].getContent1ID(), pieces[left].getContent2ID())
								&&identicalIgnoreClubs(pieces[left].getContent1ID(), right))&&(oppositeClubs(pieces[left].getContent1ID(), right))) {
							numRuleMatches++;
							if (debug) {
								System.out.println("tautology: End 3. left =  " + left + "; right = " + right + "; returning " + truthValue);
							}
						} else {	
							truthValue = true;
							if (((pieces[right].getType()==2)&&(pieces[right].getNumClubs()==1)&&identical(pieces[right].getContent1ID(), pieces[right].getContent2ID())
									&&identicalIgnoreClubs(pieces[right].getContent1ID(), left))&&(oppositeClubs(pieces[right].getContent1ID(), left))) {
								numRuleMatches++;
								if (debug) {
									System.out.println("tautology: End 4. left =  " + left + "; right = " + right + "; returning " + truthValue);
								}
							} else {	
								truthValue = true;
								if (((pieces[left].getType()==3)&&(pieces[left].getNumClubs()==1)&&identical(pieces[left].getContent1ID(), pieces[left].getContent2ID())
										&&identicalIgnoreClubs(pieces[left].getContent1ID(), right))&&(oppositeClubs(pieces[left].getContent1ID(), right))) {
									numRuleMatches++;
									if (debug) {
										System.out.println("tautology: End 5. left =  " + left + "; right = " + right + "; returning " + truthValue);
									}
								} else {	
									truthValue = true;
									if (((pieces[right].getType()==3)&&(pieces[right].getNumClubs()==1)&&identical(pieces[right].getContent1ID(), pieces[right].getContent2ID())
											&&identicalIgnoreClubs(pieces[right].getContent1ID(), left))&&(oppositeClubs(pieces[right].getContent1ID(), left))) {
										numRuleMatches++;
										if (debug) {
											System.out.println("tautology: End 6. left =  " + left + "; right = " + right + "; returning " + truthValue);
										}
									} else {	
										truthValue = true;
										// The content1 index is read straight into pieces, so a
										// two-club piece of this type must have a content1.
										if (((pieces[left].getType()==2)&&(pieces[left].getNumClubs()==2)&&pieces[pieces[left].getContent1ID()].getNumClubs()==0
												&&identical(pieces[left].getContent1ID(), pieces[left].getContent2ID())
												&&identicalIgnoreClubs(pieces[left].getContent1ID(), right))) {
											numRuleMatches++;
											if (debug) {
												System.out.println("tautology: End 7. left =  " + left + "; right = " + right + "; returning " + truthValue);
											}
										} else {	
											truthValue = true;
											if (((pieces[right].getType()==2)&&(pieces[right].getNumClubs()==2)&&pieces[pieces[right].getContent1ID()].getNumClubs()==0
													&&identical(pieces[right].getContent1ID(), pieces[right].getContent2ID())
													&&identicalIgnoreClubs(pieces[right].getContent1ID(), left))) {
												numRuleMatches++;
												if (debug) {
													System.out.println("tautology: End 8. left =  " + left + "; right = " + right + "; returning " + truthValue);
												}
											} else {	
												truthValue = true;
												if (((pieces[left].getType()==3)&&(pieces[left].getNumClubs()==2)&&pieces[pieces[left].getContent1ID()].getNumClubs()==0
														&&identical(pieces[left].getContent1ID(), pieces[left].getContent2ID())
														&&identicalIgnoreClubs(pieces[left].getContent1ID(), right))) {
													numRuleMatches++;
													if (debug) {
														System.out.println("tautology: End 9. left =  " + left + "; right = " + right + "; returning " + truthValue);
													}
												} else {	
													truthValue = true;
													if (((pieces[right].getType()==3)&&(pieces[right].getNumClubs()==2)&&pieces[pieces[right].getContent1ID()].getNumClubs()==0
															&&identical(pieces[right].getContent1ID(), pieces[right].getContent2ID())
															&&identicalIgnoreClubs(pieces[right].getContent1ID(), left))) {
														numRuleMatches++;
														if (debug) {
															System.out.println("tautology: End 10. left =  " + left + "; right = " + right + "; returning " + truthValue);
														}
													} else {
														//false
														if (debug) {
															System.out.println("tautology: End 11. left =  " + left + "; right = " + right + 
																	"; returning false");
														}
														// Reached only when none of the twelve tests
														// matched.
														truthValue = false;
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return truthValue;
	}

	//if not minimized, shrink the goal box to about the standard size
	private void minimizeGoal(){
		if (debug) {System.out.println("minimizeGoal: Begin.");}
		if (!isMinimized){
			// Saves the width before shrinking for restoreGoal. The isMinimized guard keeps a
			// second call from overwriting it.
			goalBinSize = pieces[goalBinNum].getPieceWidth();
			// Stops near standardPieceWidth/1.2 plus one; a standard width of 120 gives 101. The
			// loop ends only if each zoomAll step shrinks the goal.
			while (pieces[goalBinNum].getPieceWidth()>(standardPieceWidth/1.2)+1){
				zoomAll(goalBinNum, -1);
			}
			isMinimized = true;
		}
		if (debug) {System.out.println("minimizeGoal: End.");}
	}

	//if minimized, restore to size before minimizing
	private void restoreGoal(){
		if (debug) {System.out.println("restoreGoal: Begin.");}
		if (isMinimized){
			// Grows step by step until the goal is at least the saved width, so it may end
			// slightly larger.
			while (pieces[goalBinNum].getPieceWidth()<goalBinSize){
				zoomAll(goalBinNum, 1);
			}
			isMinimized = false;
		}
		if (debug) {System.out.println("restoreGoal: End.");}
	}

	//powerProbabilities: weights used to choose the powers of the given level
	//predicateLogicPassed: whether predicate logic rules should be included
	//par: maximum number of cards
	private void generateGame(Stage stage, int level, int powerProbabilities[][], boolean powersGamePassed, 
			int givens, boolean predicateLogicPassed, int par, int encodeDecode) {
		if (debug) {System.out.println("generateGame: Begin. level = " + level + "; powersGamePassed = " + 
				powersGamePassed + "; numGivens = " + givens + "; desiredPar = " + par + "; encodeDecode = " + encodeDecode);}
		//clear card stack and reset pieces to standard
		reboot(stage, true);	
		this.par = par;
		powersGame = powersGamePassed;
		// Values other than 0, 1 and 2 keep the flags from the previous game.
		switch (encodeDecode) {
		//neither
		case 0: 
			editableCodes = false;
			encodedCodes = false;
			break;
		case 1: 
			editableCodes = true;	
			encodedCodes = false;
			break;
		case 2: 
			editableCodes = false;
			encodedCodes = true;
			break;
		default:
			break;
		}
		//generate the givens
		for (int i = 0; i < givens; i++){			
			newCard(stage);
			int holdingInt = generateRandomPiece(stage, -1, true, 
					3, predicateLogicPassed, 0, false);
			embed ( cards[i], 1, holdingInt, false);
			pieces[cards[i]].getRule().setText("Given");

			setUpDragAndDrop(cards[i], stage);
			//lock goal/premises
			lock(cards[i]);
		} 
		boolean giveUpStartOver = false, backToGivens = false, complete = false, keepTrying = true;
		int innerWhileCounter, outerWhileCounter = 0;
		while (keepTrying){
			// Stops once cards.length reaches par, or after par*10 tries, because duplicate cards
			// are dropped and the stack may not grow; par 5 allows 50 tries.
			for (innerWhileCounter = 0; innerWhileCounter < par*10 && cards.length < par; innerWhileCounter++){
				//generate next card
				generateGameNextCard(stage, level, powerProbabilities);
			} //end for
			//check whole game for validity
			int result = generateGameCheckResult(givens, powerProbabilities);
			// 0 discards the derived cards, 1 keeps them and extends the stack next round, 2 ends
			// the loop. Any other result leaves the flags from the previous round.
			switch (result) {
			case 0: backToGivens = true;
				complete = false;
				break;
			case 1: backToGivens = false;
				complete = false;
				break;
			case 2:
				keepTrying = false;
				complete = true;
				break;
			}
			
			if (backToGivens){
				//delete cards back to premises
				for (int i = givens; i<cards.length; i++){
					deletePiece(cards[i], false);
				}
			}
			//after ten attempts give up and start over
			outerWhileCounter++;
			// On the tenth round the whole generation restarts through a recursive call, which
			// reboots the board and redoes the givens.
			if (outerWhileCounter == 10){
				keepTrying = false;
				generateGame(stage, level, powerProbabilities, powersGamePassed, givens, predicateLogicPassed, par, encodeDecode);
			}
		}

		if (complete){
			for (int j = 0; j < cards.length; j++){
				shrinkToFitAllInCard(cards[j]);
				maximizeAllInCard(cards[j]);
			}//end for
			//copy the last card's content into the goal
			copyGeneral(pieces[cards[cards.length-1]].getContent1ID(), stage);
			embed(goalBinNum, 1, setUpPastedPieces(stage, true), true);
			printOutPiece(goalBinNum);

			lock(goalBinNum);
			//pop up save dialog
			FileChooser fileChooser = new FileChooser();
			fileChooser.setTitle("Save File");
			if (gameFilePath!=null) {
				fileChooser.setInitialDirectory(new File(gameFilePath.getParent()));
			}
			fileChooser.getExtensionFilters().addAll(new FileChooser.ExtensionFilter("Chambergon Battle Logic File", "*.cbl"));
			File tempFilePath = fileChooser.showSaveDialog(stage);
			// A cancelled dialog saves nothing and leaves the full solution on the board.
			if (tempFilePath!=null) {
				//solution	
				if (tempFilePath.getName().contains("-")) {
					StringBuilder newName = new StringBuilder(tempFilePath.getName());
					newName.delete(newName.indexOf("-"), newName.length());
					newName.append("-Solution.cbl");
					gameFilePath = new File(tempFilePath.getParent(),newName.toString());
					saveGameFile(stage, false, true);
				} else if (tempFilePath.getName().contains(".")) {
					StringBuilder newName = new StringBuilder(tempFilePath.getName());
					newName.delete(newName.indexOf("."), newName.length());
					newName.append("-Solution.cbl");
					gameFilePath = new File(tempFilePath.getParent(),newName.toString());
					saveGameFile(stage, false, true);
				} else {
					StringBuilder newName = new StringBuilder(tempFilePath.getName());
					newName.append("-Solution.cbl");
					gameFilePath = new File(tempFilePath.getParent(),newName.toString());
					saveGameFile(stage, false, true);
				}
				//strip the solution, delete extra cards from bottom
				generateGameCleanUp(stage, givens);
				//redisplay all pieces
				reDisplayAllPieces();
				//fresh copy save
				printOutPiece(goalBinNum);
				// gameFilePath now ends in "-Solution.cbl", so a dash is always found here;
				// "game3-Solution.cbl" becomes "game3-FreshCopy.cbl".
				StringBuilder newName = new StringBuilder(gameFilePath.getName());
				newName.delete(newName.indexOf("-"), newName.length());
				newName.append("-FreshCopy.cbl");
				gameFilePath = new File(tempFilePath.getParent(),newName.toString());
				saveGameFile(stage, false, true);
			}
		}	
		if (debug) {System.out.println("generateGame: End. level = " + level + "; powersGamePassed = " + 
				powersGamePassed + "; numGivens = " + givens + "; desiredPar = " + par + "; encodeDecode = " + encodeDecode);}
	}

	private void reDisplayAllPieces() {
		if (debug) {System.out.println("reDisplayAllPieces: Begin.");}
		for (int i = 0; i < pieces.length; i++) {
			regroup(i);
		}
		regroupSpecial();
		if (debug) {System.out.println("reDisplayAllPieces: End.");}
	}

	//recursively walk a piece and its contents
	private void printOutPiece(int index) {
		if (debug) {
			System.out.println("printOutPiece: Begin. index =  " + index);
			if (index!=-1) {System.out.println("printOutPiece: index is a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());}
		}
		// index must be a valid piece. Children of -1 are not visited.
		if (pieces[index].getType()==1){
		}
		if (pieces[index].getContent1ID()!=-1){
			printOutPiece(pieces[index].getContent1ID());
		}
		if (pieces[index].getContent2ID()!=-1){
			printOutPiece(pieces[index].getContent2ID());
		}
		if (debug) {System.out.println("printOutPiece: End. index =  " + index);}
	}
	
	//lock code boxes, clear justifications of non-given cards, and delete empty non-given cards
	private void cleanup(Stage stage){
		for (int i =0; i<cards.length;i++){
			if (!(pieces[cards[i]].getCode().getText().trim().isEmpty())){
				lockCodeBox(cards[i]);
				if (pieces[cards[i]].getRule().getText().trim().equalsIgnoreCase("Given")) {
					lockJustificationBoxes(cards[i]);
				} else {
					pieces[cards[i]].getLines().deleteText(0, pieces[cards[i]].getLines().getLength());
					pieces[cards[i]].getRule().deleteText(0, pieces[cards[i]].getRule().getLength());
				}
				// The card keeps its code text; its formula content is removed.
				deletePiece(pieces[cards[i]].getContent1ID(), false);
			} else { 
				if (!(pieces[cards[i]].getRule().getText().trim().equalsIgnoreCase("Given"))) {
					// Empty non-given cards are removed; given cards stay even without code.
					deletePiece(cards[i], false);
					i--;//card has been shifted up, so reduce i
				}
				
			}
		}
		// Skipped when every card was deleted.
		if ((cards.length-1)>=0) {
			handleRuleCheck(cards[cards.length-1], stage);
		}
	}

	//strip the solutions of code
	private void generateGameCleanUp(Stage stage, int numGivens) {
		if (debug) {System.out.println("generateGameCleanUp: Begin. numGivens = " + numGivens);}
		//make the given code boxes editable or encoded
		if (editableCodes){
			for (int i = 0; i<numGivens; i++){
				pieces[cards[i]].getCode().setEditable(true);
			}
		}
		if (encodedCodes){
			for (int i = 0; i<numGivens; i++){
				unlock(cards[i]);
				StringBuffer realCode = new StringBuffer();
				// The given's formula is turned into encoded code text, and its content piece is
				// then deleted, leaving only the code.
				realCode = encode(pieces[cards[i]].getContent1ID(), realCode);
				String realCodeString = realCode.toString();
				pieces[cards[i]].getCode().setText(realCodeString);
				lockBoxes(cards[i]);
				deletePiece(pieces[cards[i]].getContent1ID(), false);
			}
		}
		//delete the cards left over after numGivens
		while (cards.length>numGivens){
			deletePiece(cards[numGivens], false);
		}
		//compact the pieces array, remembering new and old IDs
		int newOldIDMatches[][] = new int[0][2];
		int currentOpenSpot = -1;	
		for (int i = 0; i<pieces.length; i++){			
			if ((pieces[i]==null)||pieces[i].getDeleted()){
				//move the bottom up
				int searchCounter = i+1;
				boolean fillerFound = false;
				while ((searchCounter<pieces.length)&&(!fillerFound)){
					if ((pieces[searchCounter]!=null)&&(!pieces[searchCounter].getDeleted())){
						fillerFound = true; 
					} else {
						searchCounter++;
					}
				}	
				//fill in with closest non-null (remains consecutive in order, so
				//can clear out at end by last non deleted)
				if (fillerFound){
					int temp[][] = new int[newOldIDMatches.length+1][2];
					System.arraycopy(newOldIDMatches, 0, temp, 0, newOldIDMatches.length);
					newOldIDMatches = temp;
					newOldIDMatches[newOldIDMatches.length-1][0] = i;
					newOldIDMatches[newOldIDMatches.length-1][1] = searchCounter;
					for (int j = 0; j<newOldIDMatches.length; j++){
					}
					pieces[i] = pieces[searchCounter];
					pieces[searchCounter] = null;
				} else {
					// No live piece remains after this gap, so the rest of the array is all gaps
					// and the scan stops.
					i = pieces.length;
				}
			} 
		}

		int numDeleted = 0;
		for (int i = 0; i<pieces.length; i++){
			if ((pieces[i]==null)||(pieces[i].getDeleted())){
				numDeleted++;
			}
		}
		// Compaction keeps live pieces in their old relative order at the front, so the first
		// pieces.length-numDeleted slots hold exactly the live ones. Example: [A, x, B, x, C]
		// becomes [A, B, C, null, null] with matches {1,2} and {2,4}, and the new array holds A,
		// B, C.
		Piece temp[] = new Piece[pieces.length-numDeleted];//clears deleted and null pieces
		System.arraycopy(pieces, 0, temp, 0, temp.length);
		pieces = temp;					
		// IDs now run from 0 to length-1, so the counter is set to the new length.
		pieceCounter = pieces.length;
		//re-reference the pieces
		for (int i = 0; i <pieces.length; i++){
			for (int j = 0; j<newOldIDMatches.length; j++){//newOldIDMatches[j][0] is the newNum
				if (pieces[i].getID()==newOldIDMatches[j][1]){//replace oldNum with newNum
					pieces[i].setID(newOldIDMatches[j][0]);
				}
				if (pieces[i].getContainerID()==newOldIDMatches[j][1]){
					pieces[i].setContainerID(newOldIDMatches[j][0]);
				} else if (pieces[i].getContent1ID()==newOldIDMatches[j][1]){
					pieces[i].setContent1ID(newOldIDMatches[j][0]);
				} else if (pieces[i].getContent2ID()==newOldIDMatches[j][1]){
					pieces[i].setContent2ID(newOldIDMatches[j][0]);
				}
			}
		}
		// Focus slots hold piece indices that may have moved, so they are cleared rather than
		// remapped.
		focus[0]=-1; focus[1]=-1;focus[2]=-1;
		//rebuild the goal from a copy of its content
		copyGeneral(pieces[goalBinNum].getContent1ID(), stage);
		unlock(goalBinNum);
		deletePiece(pieces[goalBinNum].getContent1ID(), false);
		embed(goalBinNum, 1, setUpPastedPieces(stage, true), true);//goal	
		lock(goalBinNum);
		for (int i = 0; i<pieces.length; i++){
		}//end for
		if (debug) {System.out.println("generateGameCleanUp: End. numGivens = " + numGivens);}
	}

	//generate a new card for generateGame method
	private void generateGameNextCard(Stage stage, int level, int generator[][]){
		// The weighted index selects from availablePowers(level), so the weight rows must line up
		// with that list.
		int chosenPower = randomChoice(generator.length, generator);
		String currentPower = availablePowers(level)[chosenPower];
		switch (currentPower){
		//double negation
		case "DN": power = "doubleNegation"; handlePowerUse(stage, false);
			break;
		case "Taut": power = "tautology"; handlePowerUse(stage, false);
			break;
		case "CI": power = "conjunctionIntroduction"; handlePowerUse(stage, false);
			break;
		case "CE": power = "conjunctionElimination"; handlePowerUse(stage, false);
			break;
		case "DM": power = "deMorgan"; handlePowerUse(stage, false);
			break;
		case "DE": power = "disjunctionElimination"; handlePowerUse(stage, false);
			break;
		case "DI": power = "disjunctionIntroduction"; handlePowerUse(stage, false);
			break;
		case "Impl": power = "implication"; handlePowerUse(stage, false);
			break;
		case "MP": power = "modusPonens"; handlePowerUse(stage, false);
			break;
		case "HS": power = "hypotheticalSyllogism"; handlePowerUse(stage, false);
			break;
		case "CD": power = "constructiveDilemma"; handlePowerUse(stage, false);
			break;
		case "MT": power = "modusTollens"; handlePowerUse(stage, false);
			break;
		case "Contra": power = "contraposition"; handlePowerUse(stage, false);
			break;
		case "Comm": power = "commutation"; handlePowerUse(stage, false);
			break;
		case "IP": power = "indirectProof"; handlePowerUse(stage, false);
			break;
		case "A": power = "assumption"; handlePowerUse(stage, false);
			break;
		case "CP": power = "conditionalProof"; handlePowerUse(stage, false);
			break;
		case "Assoc": power = "association"; handlePowerUse(stage, false);
			break;
		case "Exp": power = "exportation"; handlePowerUse(stage, false);
			break;
		case "Dist": power = "distribution"; handlePowerUse(stage, false);
			break;
		case "BE": power = "biconditionalEquivalence"; handlePowerUse(stage, false);
			break;
		// BI and BE run the same power.
		case "BI": power = "biconditionalEquivalence"; handlePowerUse(stage, false);
			break;
		case "QN": power = "quantifierNegation"; handlePowerUse(stage, false);
			break;
		case "UE": power = "universalElimination"; handlePowerUse(stage, false);
			break;
		case "EE": power = "existentialElimination"; handlePowerUse(stage, false);
		break;
		case "UI": power = "universalIntroduction"; handlePowerUse(stage, false);
			break;
		case "EI": power = "existentialIntroduction"; handlePowerUse(stage, false);
			break;
		case "IE": power = "identityElimination"; handlePowerUse(stage, false);
			break;
		}//end switch
		//drop the new card if it is identical to an earlier one
		boolean duplicate = false;
		// Only the newest card is compared with the earlier ones.
		for (int i = 0; (i<cards.length-1)&&!duplicate; i++){
			truthValue = true;
			if (identical(cards[cards.length-1], cards[i])){
				duplicate = true;
			}
		}
		if (duplicate){
			deletePiece(cards[cards.length-1], false);
		} else {
			generateGameCheckForBetterSource(stage, level, cards[cards.length-1], cards.length, generator);
		}
	}//end generateGameNextCard	
}
