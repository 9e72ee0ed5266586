/*
 * Empties an open chest screen without blocking the game: a new thread walks the chest's slots,
 * runs each slot's clicks on the game's thread and waits for them, pauses delay milliseconds after
 * each slot that held items, then may press Escape.
 */
package util.minecraft.net;

import java.awt.Robot;
import java.awt.event.KeyEvent;
import java.util.concurrent.Callable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiChest;
import net.minecraft.inventory.Slot;

public class ChestUtil
{
  public static void stealChest(final GuiChest chest, final long delay,
    final boolean closeAfter)
  {
    new Thread(new Runnable()
    {
      @Override
      public void run()
      {
        try
        {
          // Rows times 9 covers only the chest's own slots, which come first in the container's
          // slot list, before the player's inventory.
          for (int index = 0; 
            index < chest.inventoryRows * 9; index++)
          {
            final Slot slot = chest.inventorySlots.inventorySlots.get(index);
            // the game's thread reads the slot and clicks; this one only waits
            if (Minecraft.getMinecraft().addScheduledTask(new Callable<Boolean>()
            {
              @Override
              public Boolean call()
              {
                if (slot.getStack() == null)
                {
                  // Returning false skips the sleep, so empty slots cost no delay.
                  return false;
                }
                chest.handleMouseClick(slot, 
                  slot.slotNumber, 
                  0, 
                  1);
                chest.handleMouseClick(slot, 
                  slot.slotNumber, 
                  0, 
                  6);
                return true;
              }
            }).get())
            {
              // With 5 filled slots and delay 200, the loop waits about one second.
              Thread.sleep(delay);
            }
          }
          if (closeAfter)
          {
            // Escape closes the chest screen
            Robot robot = new Robot();
            // The key goes to whichever window has focus.
            robot.keyPress(KeyEvent.VK_ESCAPE);
            robot.keyRelease(KeyEvent.VK_ESCAPE);
          }
        }
        catch (Exception e)
        {
          // Any failure, such as an interrupted sleep, ends the remaining slots and skips the
          // Escape press.
          e.printStackTrace();
        }
      }
    }).start();
  }
}
