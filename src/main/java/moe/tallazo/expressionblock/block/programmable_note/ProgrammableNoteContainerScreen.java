/*
 * Draws the programmable note block's editing screen and turns mouse clicks into network requests.
 * Each frame, the render method recomputes the on-screen position of every bar column, every pitch
 * row and all nine buttons. The click handler tests the mouse against those stored positions, so
 * hit testing depends on a frame having been drawn first. A click on a note cell sends a toggle
 * request for that bar and row, and this screen never flips pitches itself. A click on a button
 * first changes the local block entity through the button's lambda, then sends the entity's whole
 * delay, bar and repeat state to the server.
 */
package moe.tallazo.expressionblock.block.programmable_note;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.function.Consumer;

import moe.tallazo.expressionblock.block.programmable_note.message.ProgrammableNoteChangeServerMessage;
import moe.tallazo.expressionblock.block.programmable_note.message.ProgrammableNoteMetaServerMessage;
import moe.tallazo.expressionblock.network.Network;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class ProgrammableNoteContainerScreen extends Screen implements MenuAccess<ProgrammableNoteContainer>
{
	/**
	 * Block entity taken from the menu. The button lambdas edit it in place before the server has
	 * seen the change, and render reads bars, pitches and repeat_on_redstone from it every frame.
	 */
	ProgrammableNoteBlockEntity tile;
	/**
	 * Hit box for one note cell, sized 11 by 8 to match the note sprite drawn in render. It holds
	 * no position, so each test takes the cell's top-left corner from note_offsets_x and
	 * note_offsets_y.
	 */
	class CollisionHelperNote {
		public final int width = 11;
		public final int height = 8;
		
		/**
		 * True only when the mouse lies strictly inside the box, that is x < mouseX < x + width
		 * and y < mouseY < y + height. With x = 100 and width 11, mouseX 100 or 111 misses and
		 * 105.5 hits.
		 */
		public boolean Over(int x, int y, double mouseX, double mouseY) {
			return (x > mouseX - width && x < mouseX) && (y > mouseY - height && y < mouseY);
		}
	}
	
	/**
	 * Hit box for a 15 by 15 button plus the action it runs. Its position starts at 0,0 and is
	 * moved by update during each render, so the index each helper gets in the constructor must
	 * match the order in which render updates them.
	 */
	class ButtonCollisionHelper {
		public final int width = 15;
		public final int height = 15;
		public int x = 0;
		public int y = 0;
		
		public Consumer<ProgrammableNoteBlockEntity> onClick;
		
		public ButtonCollisionHelper(Consumer<ProgrammableNoteBlockEntity> onClick) {
			this.onClick = onClick;
		}
		
		public void update(int x, int y) {
			this.x = x;
			this.y = y;
		}
		
		/**
		 * Same strict-inside test as the note hit box, using the position from the last update
		 * call.
		 */
		public boolean Over(double mouseX, double mouseY) {
			return (x > mouseX - width && x < mouseX) && (y > mouseY - height && y < mouseY);
		}
	
	}

	/**
	 * Tests note cells first and buttons second, acts on the first hit only, and passes every
	 * click on to the superclass. DemonstratePitchToClient gets pitch 25 - y, so row 0 gives 25
	 * and row 24 gives 1, while the server message gets the raw row index.
	 */
	@Override
	public boolean m_6375_(double mouse_x, double mouse_y, int mouse_button) {
		for (int x = 0; x < tile.bars; x++) {
			for (int y = 0; y < 25; y++) {
				if (helper.Over(note_offsets_x[x], note_offsets_y[y], mouse_x, mouse_y)) {
					if (pInv.f_35978_ instanceof LocalPlayer)
						tile.DemonstratePitchToClient(pInv.f_35978_, tile.m_58900_(), 25-y);
					// The server checks the bar and row, toggles the note and sends the change
					// back to every client tracking the chunk, and that reply is what changes the
					// grid this screen draws.
					Network.INSTANCE.sendToServer(new ProgrammableNoteChangeServerMessage(tile.m_58899_(), x, y));
					tile.m_6596_();
					return super.m_6375_(mouse_x, mouse_y, mouse_button);
				}
			}
		}
		for (int i = 0; i < buttons.length; i++) {
			if (buttons[i].Over(mouse_x, mouse_y)) {
				// The lambda edits the local tile first, so the meta message built next carries
				// the already-changed delay, bars and repeat values.
				buttons[i].onClick.accept(tile);
				Network.INSTANCE.sendToServer(new ProgrammableNoteMetaServerMessage(tile.m_58899_(), tile));
				tile.m_6596_();
				return super.m_6375_(mouse_x, mouse_y, mouse_button);
			}
		}
		return super.m_6375_(mouse_x, mouse_y, mouse_button);
    }
	
	private static final ResourceLocation background = new ResourceLocation("expressionblock", "textures/gui/programmable_note_block.png");
	private static final ResourceLocation gui = new ResourceLocation("expressionblock", "textures/gui/programmable_note_block2.png");
	protected int imageWidth;
	protected int imageHeight;
	
	protected int leftPos;
    protected int topPos;
    
	protected int titleLabelX;
	protected int titleLabelY;
	
	/**
	 * Screen x of each bar column and screen y of each of the 25 pitch rows. Render refills both
	 * every frame and the click handler reads them.
	 */
	protected int[] note_offsets_x;
	protected int[] note_offsets_y;
	
	protected CollisionHelperNote helper = new CollisionHelperNote();
	protected Inventory pInv;
	
	protected ProgrammableNoteContainer menu;
	
	/**
	 * The two value texts are rebuilt only in the constructor and in the button lambdas, so they
	 * show tile.bars and tile.delay as they stood at the last of those.
	 */
	protected Component barText;
	protected Component delayText;
	protected Component redstone_repeat_Text;
	protected Component bar_value_Text;
	protected Component delay_value_Text;
	
	/**
	 * Builds the texts from the tile's current values and creates the nine buttons. Buttons 0 to 3
	 * set bars to 0, one less, one more and 8, and buttons 4 to 7 do the same for delay with 20 as
	 * the top preset. Button 8 flips repeat_on_redstone and needs no text, because render draws
	 * its mark straight from the tile.
	 */
	public ProgrammableNoteContainerScreen(ProgrammableNoteContainer container, Inventory playerInventory, Component title)
    {
		super(title);
		tile = container.tile;
		barText = new TranslatableComponent("gui.expressionblock.programmable_note_block.bar");
		delayText = new TranslatableComponent("gui.expressionblock.programmable_note_block.delay");
		redstone_repeat_Text = new TranslatableComponent("gui.expressionblock.programmable_note_block.repeat");
		bar_value_Text = new TextComponent(Integer.toString(tile.bars));
		delay_value_Text = new TextComponent(Integer.toString(tile.delay));
    	pInv = playerInventory;
        menu = container;
        // size of the background texture in pixels
        imageWidth = 240;
        imageHeight = 248;
        titleLabelX = 8;
        titleLabelY = 6;
        note_offsets_y = new int[25];
        
        // 0-3: bar controls, 4-7: delay controls, 8: repeat on redstone toggle
        buttons = new ButtonCollisionHelper[9];
        buttons[0] = new ButtonCollisionHelper(tile -> {tile.SetBars(0); this.bar_value_Text = new TextComponent(Integer.toString(tile.bars));});
        buttons[1] = new ButtonCollisionHelper(tile -> {tile.SetBars(tile.bars - 1); this.bar_value_Text = new TextComponent(Integer.toString(tile.bars));});
        buttons[2] = new ButtonCollisionHelper(tile -> {tile.SetBars(tile.bars + 1); this.bar_value_Text = new TextComponent(Integer.toString(tile.bars));});
        buttons[3] = new ButtonCollisionHelper(tile -> {tile.SetBars(8); this.bar_value_Text = new TextComponent(Integer.toString(tile.bars));});
        
        buttons[4] = new ButtonCollisionHelper(tile -> {tile.SetDelay(0); this.delay_value_Text = new TextComponent(Integer.toString(tile.delay));});
        buttons[5] = new ButtonCollisionHelper(tile -> {tile.SetDelay(tile.delay - 1); this.delay_value_Text = new TextComponent(Integer.toString(tile.delay));});
        buttons[6] = new ButtonCollisionHelper(tile -> {tile.SetDelay(tile.delay + 1); this.delay_value_Text = new TextComponent(Integer.toString(tile.delay));});
        buttons[7] = new ButtonCollisionHelper(tile -> {tile.SetDelay(20); this.delay_value_Text = new TextComponent(Integer.toString(tile.delay));});
        
        buttons[8] = new ButtonCollisionHelper(tile -> tile.repeat_on_redstone = !tile.repeat_on_redstone);
        
    }
	
	/**
	 * Stores the offset that centres the image: with f_96543_ = 480, leftPos = (480 - 240) / 2 =
	 * 120.
	 */
	@Override
	protected void m_7856_()
    {
		super.m_7856_();
        this.leftPos = (this.f_96543_ - this.imageWidth) / 2;
        this.topPos = (this.f_96544_ - this.imageHeight) / 2;
	}
	
	protected ButtonCollisionHelper[] buttons;
	
	/**
	 * Draws the background, note grid, active notes and buttons at x2, y2, which use the same
	 * centring formula as leftPos and topPos. Every hit-box position is recorded along the way.
	 */
	@Override
    public void m_6305_(PoseStack pose_stack, int mouseX, int mouseY, float partialTick)
    {
        RenderSystem.m_157427_(GameRenderer::m_172817_);
        RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.m_157456_(0, background);
        int x2 = (this.f_96543_ - this.imageWidth) / 2;
        int y2 = (this.f_96544_ - this.imageHeight) / 2;
        this.m_93228_(pose_stack, x2, y2, 0, 0, this.imageWidth, this.imageHeight);

        RenderSystem.m_157456_(0, gui);
        
        this.m_93228_(pose_stack, x2 + 8, y2 + 16 , 0, 8, 38, 228); // draw notebook
        
        // fills notebar with notes
        note_offsets_x = new int[tile.bars];
        // Columns are 13 pixels apart starting 48 right of x2, so bar 2 sits at x2 + 74. The array
        // is reallocated every frame so its length follows the current tile.bars.
        for (int bar = 0; bar < tile.bars; bar++) {
        	this.m_93228_(pose_stack, x2 + 48 + 13*bar, y2 + 17, 38, 8, 11, 226);
        	note_offsets_x[bar] = x2 + 48 + 13 * bar;
        }
        
        // rows after 6 and 18 are shifted down by an extra pixel
        int alt_increment = 0;
        // Rows are 9 pixels apart plus the extra shift: row 6 is at y2 + 71, row 7 at y2 + 81, row
        // 18 at y2 + 180 and row 19 at y2 + 190.
        for (int row = 0; row < 25; row++) {
        	note_offsets_y[row] = y2 + 17 + alt_increment + 9 * row;
        	if (row == 6 || row == 18) alt_increment++;
        }

        // draw active notes
        for (int note_y = 0; note_y < 25; note_y++) {
        	for (int note_x = 0 ; note_x < tile.bars; note_x++) {
        		// pitches is laid out bar by bar with 25 entries per bar, so bar 2, row 3 reads
        		// index 53. Both change messages use the same bar * 25 + row index.
        		if (tile.pitches[note_x * 25 + note_y]) {
        			m_93228_(pose_stack, note_offsets_x[note_x], note_offsets_y[note_y], 0, 0, 11, 8);
        		}
        	}
        }
        
        int button_index = 0;
        
        // Runs twice, for y2 + 25 and y2 + 52, giving the bar row (buttons 0 to 3) and then the
        // delay row (buttons 4 to 7). button_index ends at 8, which is the repeat toggle.
        for (int y = y2 + 25; y < y2 + 55; y+=27) {
	        this.m_93228_(pose_stack, x2 + 152, y, 0, 236, 15, 15);
	        this.m_93228_(pose_stack, x2 + 168, y, 0, 236, 15, 15);
	        this.m_93228_(pose_stack, x2 + 203, y, 0, 236, 15, 15);
	        this.m_93228_(pose_stack, x2 + 219, y, 0, 236, 15, 15);
	        
	        buttons[button_index++].update(x2 + 152, y);
	        buttons[button_index++].update(x2 + 168, y);
	        buttons[button_index++].update(x2 + 203, y);
	        buttons[button_index++].update(x2 + 219, y);
	        
	        // Arrow icons are drawn after the button frames, inset by 3 or 4 pixels, so they land
	        // inside them.
	        this.m_93228_(pose_stack, x2 + 152 + 3, y + 1, 15, 237, 8, 13);
	        this.m_93228_(pose_stack, x2 + 168 + 4, y + 2, 17, 238, 6, 11);
	        this.m_93228_(pose_stack, x2 + 203 + 4, y + 2, 31, 238, 6, 11);
	        this.m_93228_(pose_stack, x2 + 219 + 3, y + 1, 31, 237, 8, 13);
        }
        this.m_93228_(pose_stack, x2 + 185, y2 + 79, 39, 236, 15, 15);
        buttons[button_index].update(x2 + 185, y2 + 79);
        // The mark inside the repeat button depends only on repeat_on_redstone, so changing the
        // tile is enough to change it on the next frame.
        if (tile.repeat_on_redstone)
        	this.m_93228_(pose_stack, x2 + 190, y2 + 82, 23, 240, 8, 6);
        
        RenderSystem.m_69465_();
        
        super.m_6305_(pose_stack, mouseX, mouseY, partialTick);

        // The label positions below are fixed numbers measured from the image's corner, and
        // posestack carries the leftPos/topPos offset between m_85836_ and m_85849_.
        PoseStack posestack = RenderSystem.m_157191_();
        posestack.m_85836_();
        posestack.m_85837_(this.leftPos, this.topPos, 0.0D);
        RenderSystem.m_157182_();
        RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.m_157427_(GameRenderer::m_172817_);
        
        
        this.f_96547_.m_92889_(pose_stack, this.f_96539_, this.titleLabelX, this.titleLabelY, 4210752);
        
        this.f_96547_.m_92889_(pose_stack, barText, 155, 17, 4210752);
        this.f_96547_.m_92889_(pose_stack, delayText, 155, 43, 4210752);
        this.f_96547_.m_92889_(pose_stack, redstone_repeat_Text, 155, 69, 4210752);
        
        // The value texts sit at x 190, between the inner buttons of their row, which end at 183
        // and start at 203.
        this.f_96547_.m_92889_(pose_stack, bar_value_Text, 190, 30, 4210752);
        this.f_96547_.m_92889_(pose_stack, delay_value_Text, 190, 56, 4210752);
        
        posestack.m_85849_();
        RenderSystem.m_157182_();
        RenderSystem.m_69482_();
    }
	
	@Override
	public ProgrammableNoteContainer m_6262_()
    {
        return this.menu;
    }

    /**
     * Stays 0 until m_7856_ has run.
     */
    public int getGuiLeft()
    {
        return this.leftPos;
    }

    public int getGuiTop()
    {
        return this.topPos;
    }

    public int getXSize()
    {
        return this.imageWidth;
    }

    public int getYSize()
    {
        return this.imageHeight;
    }
}
