package galmetro;

import javafx.application.Application;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.Group;
import javafx.scene.control.Button;
import javafx.scene.control.ScrollBar;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.scene.shape.Polyline;
import javafx.scene.text.Font;
import javafx.stage.Stage;

/**
 * Runs the chambergon game as a JavaFX application. Pieces refer to each other by index into
 * pieces through container and content IDs, and a type 0 piece is a card at the top of each chain.
 */
public class GalmeTro extends Application 
{
	private boolean debug = false;
	private ScrollBar scrollV = new ScrollBar();    
	private Piece[] pieces;

	private Color crimsonTransparent;
	/**
	 * Counts matches found by rule checks such as exportation.
	 */
	private int numRuleMatches;
	private Polyline arrowLine0, arrowHead0;
	private Font buttonFont;
	private Group group;
	private int lastCopiedPiece;
    /**
     * A successful rule check returns this value unchanged and a failed one sets it to false, so
     * it holds true only until the first failed check after the caller sets it.
     */
    private boolean ruleResult;

 	private void handleDeMorganPower(int index, Stage stage, boolean visual)
	{
		if(debug)
		{
			System.out.println("handleDeMorganPower: Begin. " 
				+ "index =  " + index
				+ "; visual = " + visual);
			if(index != -1)
				System.out.println("handleDeMorganPower: " 
					+ "index is a " + pieces[index].getType()
					+ "; deleted = " + pieces[index].getDeleted());
		}
		
		// A result of -1 leaves every piece untouched.
		int pieceToDeMorgan = handleEquivalenceRulePower(index, "De Morgan", stage, visual);

		if(pieceToDeMorgan != -1)
		{
			// The outermost chamber of the equivalence rule defines the operator.
			if(pieces[pieceToDeMorgan].getType() == 2)
				pieces[pieceToDeMorgan].setType(3);
			else
				pieces[pieceToDeMorgan].setType(2);
				
			minimizeAll(pieceToDeMorgan);
		
			// The operator has two clubs,
			// or the operator has one club and an operand has none.
			if(pieces[pieceToDeMorgan].getNumClubs() == 2
				|| (pieces[pieceToDeMorgan].getNumClubs() == 1
					&& (pieces[pieces[pieceToDeMorgan].getContent1ID()].getNumClubs() == 0
						|| pieces[pieces[pieceToDeMorgan].getContent2ID()].getNumClubs() == 0)))
			{
				// The operator's count changes first; each operand's new count is read from its
				// own current value, so the order of the three calls does not affect the result.
				changeClubs(pieceToDeMorgan, pieces[pieceToDeMorgan].getNumClubs() - 1, visual);
				changeClubs(pieces[pieceToDeMorgan].getContent1ID(),
					pieces[pieces[pieceToDeMorgan].getContent1ID()].getNumClubs() + 1, visual);
				changeClubs(pieces[pieceToDeMorgan].getContent2ID(),
					pieces[pieces[pieceToDeMorgan].getContent2ID()].getNumClubs() + 1, visual);						
				pasteDisplay(this.lastCopiedPiece);
				drawArrow(crimsonTransparent, index, pieceToDeMorgan, arrowLine0, arrowHead0);
			}
			// An operand has two clubs,
			// or the operator has none and each operand has one.
			else if(pieces[pieces[pieceToDeMorgan].getContent1ID()].getNumClubs() == 2
				|| pieces[pieces[pieceToDeMorgan].getContent2ID()].getNumClubs() == 2
				|| (pieces[pieceToDeMorgan].getNumClubs() == 0
					&& pieces[pieces[pieceToDeMorgan].getContent1ID()].getNumClubs() == 1
					&& pieces[pieces[pieceToDeMorgan].getContent2ID()].getNumClubs() == 1))
			{
				changeClubs(pieceToDeMorgan, pieces[pieceToDeMorgan].getNumClubs() + 1, visual);
				changeClubs(pieces[pieceToDeMorgan].getContent1ID(),
					pieces[pieces[pieceToDeMorgan].getContent1ID()].getNumClubs() - 1, visual);
				changeClubs(pieces[pieceToDeMorgan].getContent2ID(),
					pieces[pieces[pieceToDeMorgan].getContent2ID()].getNumClubs() - 1, visual);						
				pasteDisplay(this.lastCopiedPiece);
				drawArrow(crimsonTransparent, index, pieceToDeMorgan, arrowLine0, arrowHead0);
			}
			else
			{
				// The remaining counts can move either way. For example, operator 1 with operands
				// 1 and 1 goes to 0, 2, 2 inward or 2, 0, 0 outward. The player picks in visual
				// play; otherwise a random choice picks.
				if(visual)
				{
					// Step up the containers until the card is found for redisplay.
					int pieceToCheck = pieceToDeMorgan;
					// Every container chain must end at a type 0 piece, or this loop runs past the
					// card.
					while(pieces[pieceToCheck].getType() != 0)
						pieceToCheck = pieces[pieceToCheck].getContainerID();
					int cardID = pieceToCheck;
					
					// Put the display for proving theorems on top.
					group.getChildren().remove(pieces[cardID].getChamber1Outline());
					group.getChildren().add(pieces[cardID].getChamber1Outline());
		
					// Grey out the card that is not about theorem proving.
					Color transparentWhite = new Color(1, 1, 1, 0.9);
					pieces[cardID].getChamber1Outline().setFill(transparentWhite);
	
					VBox input = new VBox();
					input.setLayoutX(pieces[pieceToDeMorgan].getPieceAreaBottomLeftX());
					input.setLayoutY(pieces[pieceToDeMorgan].getPieceAreaBottomLeftY());
					// The negated scroll value keeps the buttons aligned with the pieces as the
					// view scrolls.
					input.translateYProperty().bind(scrollV.valueProperty().negate());
	
					Button in = new Button();
					in.setText("Send Club In");
					in.setFont(buttonFont);
					in.setStyle("-fx-padding: 2 5 2 5");
	
					// The handler reads club counts and lastCopiedPiece when pressed, not when the
					// buttons were made.
					in.setOnAction(new EventHandler<ActionEvent>() {
						@Override
						public void handle(ActionEvent event)
						{
							if(debug)
								System.out.println("handleDeMorganPower: In button pressed.");
									
							// The buttons go away even if the piece was deleted and no change is
							// made.
							group.getChildren().remove(input);
							
							// If a theorem has been deleted, then the rest of the theorem will be deleted,
							// then this button should not have been available.
							if(!pieces[pieceToDeMorgan].getDeleted())
							{
								changeClubs(pieceToDeMorgan, pieces[pieceToDeMorgan].getNumClubs() - 1, visual);
								changeClubs(pieces[pieceToDeMorgan].getContent1ID(),
									pieces[pieces[pieceToDeMorgan].getContent1ID()].getNumClubs() + 1, visual);
								changeClubs(pieces[pieceToDeMorgan].getContent2ID(),
									pieces[pieces[pieceToDeMorgan].getContent2ID()].getNumClubs() + 1, visual);						
								group.getChildren().remove(input);
								regroup(cardID);
								pasteDisplay(lastCopiedPiece);
								drawArrow(crimsonTransparent, index, pieceToDeMorgan, arrowLine0, arrowHead0);
							}
								
							if(debug)
								System.out.println("handleDeMorganPower: In button pressed done.");
						}
					});

					Button out = new Button();
					out.setText("Pull Clubs Out");
					out.setFont(buttonFont);
					out.setStyle("-fx-padding: 2 5 2 5");
	
					out.setOnAction(new EventHandler<ActionEvent>() {
						@Override
						public void handle(ActionEvent event)
						{
							if(debug)
								System.out.println("handleDeMorganPower: Out button pressed.");
								
							group.getChildren().remove(input);

							// If a theorem has been deleted, then the rest of the theorem will be deleted,
							// then this button should not have been available.
							if(!pieces[pieceToDeMorgan].getDeleted())
							{
								changeClubs(pieceToDeMorgan, pieces[pieceToDeMorgan].getNumClubs() + 1, visual);
								changeClubs(pieces[pieceToDeMorgan].getContent1ID(),
									pieces[pieces[pieceToDeMorgan].getContent1ID()].getNumClubs() - 1, visual);
								changeClubs(pieces[pieceToDeMorgan].getContent2ID(),
									pieces[pieces[pieceToDeMorgan].getContent2ID()].getNumClubs() - 1, visual);						
								group.getChildren().remove(input);
								regroup(cardID);
								pasteDisplay(lastCopiedPiece);
								drawArrow(crimsonTransparent, index, pieceToDeMorgan, arrowLine0, arrowHead0);
							}
								
							if(debug)
								System.out.println("handleDeMorganPower: Out button pressed done.");
						}
					});
					
					input.getChildren().addAll(in, out);
					group.getChildren().add(input);			
				}
				else
				{
					// Step up the containers until the card is found for redisplay.
					int cardID = pieceToDeMorgan;
					while(pieces[cardID].getType() != 0)
						cardID = pieces[cardID].getContainerID();

					// Choice 0 applies the same change as "Send Club In"; any other value applies
					// "Pull Clubs Out". Non-visual play therefore reaches only the two outcomes
					// the buttons offer.
					int randomChoice = randomChoice(2, null);
					
					if(randomChoice == 0)
					{
						changeClubs(pieceToDeMorgan, pieces[pieceToDeMorgan].getNumClubs() - 1, visual);
						changeClubs(pieces[pieceToDeMorgan].getContent1ID(),
							pieces[pieces[pieceToDeMorgan].getContent1ID()].getNumClubs() + 1, visual);
						changeClubs(pieces[pieceToDeMorgan].getContent2ID(),
							pieces[pieces[pieceToDeMorgan].getContent2ID()].getNumClubs() + 1, visual);						
						regroup(cardID);
						pasteDisplay(lastCopiedPiece);
						drawArrow(crimsonTransparent, index, pieceToDeMorgan, arrowLine0, arrowHead0);
						
						if(debug)
							System.out.println("handleDeMorganPower: In button pressed done.");
					}
					else
					{
						changeClubs(pieceToDeMorgan, pieces[pieceToDeMorgan].getNumClubs() + 1, visual);
						changeClubs(pieces[pieceToDeMorgan].getContent1ID(),
							pieces[pieces[pieceToDeMorgan].getContent1ID()].getNumClubs() - 1, visual);
						changeClubs(pieces[pieceToDeMorgan].getContent2ID(),
							pieces[pieces[pieceToDeMorgan].getContent2ID()].getNumClubs() - 1, visual);						
						regroup(cardID);
						pasteDisplay(lastCopiedPiece);
						drawArrow(crimsonTransparent, index, pieceToDeMorgan, arrowLine0, arrowHead0);
						
						if(debug)
							System.out.println("handleDeMorganPower: Out button pressed done.");
					}
				}
			}
		}
		
		if(debug)
			System.out.println("handleDeMorganPower: End. " 
				+ "index =  " + index
				+ "; visual = " + visual);
	}
	
	private void handleExportationPower(int index, Stage stage, boolean visual)
	{
		if(debug)
		{
			System.out.println("handleExportationPower: Begin. " 
				+ "index =  " + index
				+ "; visual = " + visual);
			if(index != -1)
				System.out.println("handleExportationPower: " 
					+ "index is a " + pieces[index].getType()
					+ "; deleted = " + pieces[index].getDeleted());
		}
		
		int pieceToExport = handleEquivalenceRulePower(index, "Exportation", stage, visual);

		if(pieceToExport != -1)
		{			
			// These indices keep naming the same pieces after swapDroppedPiece moves them, so the
			// later setType and content reads act on the moved pieces.
			int top = pieces[pieceToExport].getContent1ID();
			int bottom = pieces[pieceToExport].getContent2ID();
	
			// The top is a conditional and the bottom is not,
			// so move the conditional from top to bottom.
			if(pieces[top].getType() == 2 && pieces[bottom].getType() != 4)
			{
				// Drop the conditional into the bottom chamber.
				// Leave the basic piece originally in the bottom as a separate piece.
	
				swapDroppedPiece(pieceToExport, 2, top, stage, visual);

				// The type changes after the piece has been dropped into its new chamber, and
				// before its own chambers are rearranged.
				pieces[top].setType(4);

				// The nand needs a nand in each chamber for normalization.
				swapDroppedPiece(top, 2, pieces[top].getContent1ID(), stage, visual);

				// The nand needs the basic formula for filling the bottom chamber.
				swapDroppedPiece(pieceToExport, 1, pieces[top].getContent2ID(), stage, visual);

				drawArrow(crimsonTransparent, index, pieceToExport, arrowLine0, arrowHead0);
			}
			// The top is not a conditional and the bottom is,
			// so move the conditional from bottom to top.
			else if(pieces[top].getType() != 2 && pieces[bottom].getType() == 4)
			{
				// Drop the conditional into the top chamber.
				// Leave the basic piece originally in the top as a separate piece.
				swapDroppedPiece(pieceToExport, 2, top, stage, visual);

				pieces[bottom].setType(2);

				// The nand needs a nand in each chamber for normalization.
				swapDroppedPiece(bottom, 2, pieces[bottom].getContent1ID(), stage, visual);

				// The nand needs the basic formula for filling the top chamber.
				swapDroppedPiece(pieceToExport, 2, pieces[bottom].getContent1ID(), stage, visual);

				drawArrow(crimsonTransparent, index, pieceToExport, arrowLine0, arrowHead0);
			}
			// Otherwise ask the player which way to move.
			else
			{			
				// Step up the containers until the card is found for redisplay.
				int pieceToCheck = pieceToExport;
				while(pieces[pieceToCheck].getType() != 0)
					pieceToCheck = pieces[pieceToCheck].getContainerID();
				int cardID = pieceToCheck;
				
				// Put the display for proving theorems on top.
				group.getChildren().remove(pieces[cardID].getChamber1Outline());
				group.getChildren().add(pieces[cardID].getChamber1Outline());
	
				// Grey out the card that is not about theorem proving.
				Color transparentWhite = new Color(1, 1, 1, 0.9);
				pieces[cardID].getChamber1Outline().setFill(transparentWhite);

				VBox input = new VBox();
				input.setLayoutX(pieces[pieceToExport].getChamber1Left());
				input.setLayoutY(pieces[pieceToExport].getChamber1Bottom());
				input.translateYProperty().bind(scrollV.valueProperty().negate());

				Button up = new Button();
				up.setText("Move up.");
				up.setFont(buttonFont);
				up.setStyle("-fx-padding: 2 5 2 5");

				// Applies the same steps as the bottom-to-top branch. The captured indices are
				// read again at press time, when they may have been moved by other moves.
				up.setOnAction(new EventHandler<ActionEvent>() {
					@Override
					public void handle(ActionEvent event)
					{
						if(debug)
							System.out.println("handleExportationPower: Up button pressed.");
								
						// If a theorem has been deleted, then the rest of the theorem will be deleted,
						// then this button should not have been available.
						if(!pieces[pieceToExport].getDeleted())
						{
							// Drop the conditional into the top chamber.
							// Leave the basic piece originally in the top as a separate piece.						
							swapDroppedPiece(pieceToExport, 2, top, stage, visual);
							pieces[bottom].setType(2);
								
							// The nand needs a nand in each chamber for normalization.
							swapDroppedPiece(bottom, 2, pieces[bottom].getContent1ID(), stage, visual);
								
							// The nand needs the basic formula for filling the top chamber.
							swapDroppedPiece(pieceToExport, 2, pieces[bottom].getContent1ID(), stage, visual);
							
							// The buttons are removed only when the move is applied.
							group.getChildren().remove(input);
							pasteDisplay(lastCopiedPiece);
							regroup(cardID);
							drawArrow(crimsonTransparent, index, pieceToExport, arrowLine0, arrowHead0);
						}
							
						if(debug)
							System.out.println("handleExportationPower: Up button pressed done.");
					}
				});

				Button down = new Button();
				down.setText("Move down.");
				down.setFont(buttonFont);
				down.setStyle("-fx-padding: 2 5 2 5");

				// Applies the same steps as the top-to-bottom branch.
				down.setOnAction(new EventHandler<ActionEvent>() {
					@Override
					public void handle(ActionEvent event)
					{
						if(debug)
							System.out.println("handleExportationPower: Down button pressed.");									
							
						// If a theorem has been deleted, then the rest of the theorem will be deleted,
						// then this button should not have been available.
						if(!pieces[pieceToExport].getDeleted())
						{
							// Drop the conditional into the bottom chamber.
							// Leave the basic piece originally in the bottom as a separate piece.						
							swapDroppedPiece(pieceToExport, 2, top, stage, visual);
							pieces[top].setType(4);
								
							// The nand needs a nand in each chamber for normalization.
							swapDroppedPiece(top, 2, pieces[top].getContent1ID(), stage, visual);
								
							// The nand needs the basic formula for filling the bottom chamber.
							swapDroppedPiece(pieceToExport, 1, pieces[top].getContent2ID(), stage, visual);
							
							group.getChildren().remove(input);
							pasteDisplay(lastCopiedPiece);
							regroup(cardID);
							drawArrow(crimsonTransparent, index, pieceToExport, arrowLine0, arrowHead0);
						}
							
						if(debug)
							System.out.println("handleExportationPower: Down button pressed done.");
					}
				});

				input.getChildren().addAll(up, down);
				group.getChildren().add(input);			
			}
		}
		
		if(debug)
			System.out.println("handleExportationPower: End. " 
				+ "index =  " + index
				+ "; visual = " + visual);
	}

	/**
	 * Matches two type 4 pieces shaped as A with (B type 4 C) on the left and (A type 2 B) with C
	 * on the right, in either order. Both inner pieces must have no clubs. Each match adds one to
	 * numRuleMatches.
	 */
	private boolean exportation(int left, int right)
	{
		if(debug)
		{
			System.out.println("exportation: Begin. "
				+ "left =  " + left
				+ "; right = " + right);

			if(left != -1)
				System.out.println("exportation: " 
					+ "left is a " + pieces[left].getType()
					+ "; deleted = " + pieces[left].getDeleted());

			if(right != -1)
				System.out.println("exportation: " 
					+ "right is a " + pieces[right].getType()
					+ "; deleted = " + pieces[right].getDeleted());
		}

		// Both indices must be valid here; -1 is only screened by the debug output.
		if(pieces[left].getType() == 4 && pieces[right].getType() == 4)
		{
			if(pieces[pieces[left].getContent2ID()].getType() == 4
				&& (pieces[pieces[right].getContent1ID()].getType() == 2)
				&& pieces[pieces[left].getContent2ID()].getNumClubs() == 0
				&& pieces[pieces[right].getContent1ID()].getNumClubs() == 0
				&& identical(pieces[pieces[left].getContent2ID()].getContent1ID(),
					pieces[pieces[right].getContent1ID()].getContent2ID())
				&& identical(pieces[pieces[left].getContent2ID()].getContent2ID(),
					pieces[right].getContent2ID())
				&& identical(pieces[left].getContent1ID(),
					pieces[pieces[right].getContent1ID()].getContent1ID()))
			{
				numRuleMatches++;

				if(debug)
					System.out.println("exportation: End 0. "
						+ "left =  " + left
						+ "; right = " + right
						+ "; returning " + ruleResult);

				// A match returns whatever ruleResult already holds rather than true, so a match
				// cannot undo an earlier failure in the same series of checks.
				return ruleResult;
			}
			else if(pieces[pieces[right].getContent2ID()].getType() == 4
				&& (pieces[pieces[left].getContent1ID()].getType() == 2)
				&& pieces[pieces[left].getContent1ID()].getNumClubs() == 0
				&& pieces[pieces[right].getContent2ID()].getNumClubs() == 0
				&& identical(pieces[pieces[right].getContent2ID()].getContent1ID(),
					pieces[pieces[left].getContent1ID()].getContent2ID())
				&& identical(pieces[pieces[right].getContent2ID()].getContent2ID(),
					pieces[left].getContent2ID())
				&& identical(pieces[right].getContent1ID(),
					pieces[pieces[left].getContent1ID()].getContent1ID()))
			{
				numRuleMatches++;

				if(debug)
					System.out.println("exportation: End 1. "
						+ "left =  " + left
						+ "; right = " + right
						+ "; returning " + ruleResult);

				return ruleResult;
			}
		}

		if(debug)
			System.out.println("exportation: End 2. "
				+ "left =  " + left
				+ "; right = " + right
				+ "; returning false");

		// Clearing the field here makes every later match also return false until the caller sets
		// it again.
		ruleResult = false;
		return false;
	}
}
