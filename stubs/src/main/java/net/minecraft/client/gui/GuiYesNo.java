// Stand-in for the host game's class GuiYesNo: asks a question of two lines and answers yes (button 0) or no (button 1) to its caller.
package net.minecraft.client.gui;

public class GuiYesNo extends GuiScreen {
    private final GuiYesNoCallback parentScreen;
    private final String messageLine1;
    private final String messageLine2;
    private final int parentButtonClickedId;

    public GuiYesNo(GuiYesNoCallback parentScreen, String messageLine1, String messageLine2, int parentButtonClickedId) {
        this.parentScreen = parentScreen;
        this.messageLine1 = messageLine1;
        this.messageLine2 = messageLine2;
        this.parentButtonClickedId = parentButtonClickedId;
    }

    @Override
    public void initGui() {
        buttonList.add(new GuiOptionButton(0, width / 2 - 155, height / 6 + 96, "Yes"));
        buttonList.add(new GuiOptionButton(1, width / 2 + 5, height / 6 + 96, "No"));
    }

    @Override
    protected void actionPerformed(GuiButton button) {
        parentScreen.confirmClicked(button.id == 0, parentButtonClickedId);
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        drawDefaultBackground();
        drawCenteredString(fontRendererObj, messageLine1, width / 2.0F, 70, 0xFFFFFF);
        drawCenteredString(fontRendererObj, messageLine2, width / 2.0F, 90, 0xFFFFFF);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
