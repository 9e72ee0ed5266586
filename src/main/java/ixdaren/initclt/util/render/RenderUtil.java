package ixdaren.initclt.util.render;

import ixdaren.initclt.MCInstances;
import ixdaren.initclt.hud.Particle;
import ixdaren.initclt.util.render.theme.ThemeType;
import ixdaren.initclt.util.render.theme.ThemeUtil;

import java.awt.Color;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.ConcurrentModificationException;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityEgg;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Vec3;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.glu.Sphere;

public final class RenderUtil implements MCInstances {
	
	private static final Frustum frustrum;
	private static int[] intConstants;
	private static String[] stringConstants;
	
	public static long last2DFrame;
	public static float delta3DFrameTime;
	public static long last3DFrame;
	public static float delta2DFrameTime;
	
	public static void rotate(final double x, final double y, final double z, final double angle) {
		GL11.glRotated(angle, x, y, z);
	}
	
	public static void drawOutlinedBlockESP(final double x, final double y, final double z, final float red, final float green, final float blue, final float alpha, final float lineWdith) {
		GL11.glPushMatrix();
		GL11.glEnable(intConstants[0]);
		GL11.glBlendFunc(intConstants[1], intConstants[2]);
		GL11.glDisable(intConstants[3]);
		GL11.glEnable(intConstants[6]);
		GL11.glDisable(intConstants[21]);
		GL11.glDepthMask(intConstants[19] != 0);
		GL11.glLineWidth(lineWdith);
		GL11.glColor4f(red, green, blue, alpha);
		RenderUtil.drawOutlinedBoundingBox(new AxisAlignedBB(x, y, z, x + 1.0, y + 1.0, z + 1.0));
		GL11.glDisable(intConstants[6]);
		GL11.glEnable(intConstants[3]);
		GL11.glEnable(intConstants[21]);
		GL11.glDepthMask(intConstants[9] != 0);
		GL11.glDisable(intConstants[0]);
		GL11.glPopMatrix();
	}
	
	public static void color(Color color, final int alpha) {
		if (isNull(color)) {
			color = Color.white;
		}
		color(color.getRed() / 255.0f, color.getGreen() / 255.0f, color.getBlue() / 255.0f, alpha / 255.0f);
	}
	
	public static void imageCentered(final ResourceLocation texture, float x, float y, final float width, final float height) {
		x -= width / 2.0f;
		y -= height / 2.0f;
		image(texture, x, y, width, height);
	}
	
	private static void glColor(final int color) {
		final float alpha = (color >> intConstants[28] & intConstants[29]) / 255.0f;
		final float red = (color >> intConstants[30] & intConstants[29]) / 255.0f;
		final float green = (color >> intConstants[31] & intConstants[29]) / 255.0f;
		final float blue = (color & intConstants[29]) / 255.0f;
		GlStateManager.color(red, green, blue, alpha);
	}
	
	public static void circleCentered(double x, double y, final double radius, final boolean filled, final int sides) {
		x -= radius / 2.0;
		y -= radius / 2.0;
		polygon(x, y, radius, sides, filled);
	}
	
	public static void rectCentered(double x, double y, double width, double height) {
		x -= width / 2.0;
		y -= height / 2.0;
		rect(x, y, width, height, intConstants[9] != 0, null);
	}
	
	public static void renderParticles(final List<Particle> particles) {
		GL11.glEnable(intConstants[0]);
		GL11.glDisable(intConstants[3]);
		GL11.glEnable(intConstants[6]);
		GL11.glBlendFunc(intConstants[1], intConstants[2]);
		int index = intConstants[19];
		try {
			for (final Particle particle : particles) {
				++index;
				final Vec3 position = particle.getPosition();
				int shouldDraw = intConstants[9];
				final double dx = position.xCoord - mc.getRenderManager().renderPosX;
				final double dy = position.yCoord - mc.getRenderManager().renderPosY;
				final double dz = position.zCoord - mc.getRenderManager().renderPosZ;
				final double distance = mc.thePlayer.getDistance(position.xCoord, position.yCoord - 1.0, position.zCoord);
				int segments = (int) (distance * 4.0 + 10.0);
				if (segments > intConstants[22]) {
					segments = intConstants[22];
				}
				if (isZero(isInViewFrustrum(new EntityEgg(mc.theWorld, position.xCoord, position.yCoord, position.zCoord)) ? 1 : 0)) {
					shouldDraw = intConstants[19];
				}
				if ((isNonZero(index % intConstants[25]) && isPositive(compareDoublesStrict(distance, 25.0)))) {
					shouldDraw = intConstants[19];
				}
				if (isZero(index % intConstants[14]) && isPositive(compareDoublesStrict(distance, 15.0))) {
					shouldDraw = intConstants[19];
				}
				if (isNonZero(shouldDraw)) {
					GL11.glPushMatrix();
					GL11.glTranslated(dx, dy, dz);
					final float scale = 0.04f;
					GL11.glScalef(-0.04f, -0.04f, -0.04f);
					GL11.glRotated(-mc.getRenderManager().playerViewY, 0.0, 1.0, 0.0);
					final double pitch = mc.getRenderManager().playerViewX;
					double pitchSign;
					if (isEqual(mc.gameSettings.thirdPersonView, intConstants[20])) {
						pitchSign = -1.0;
					} else {
						pitchSign = 1.0;
					}
					GL11.glRotated(pitch, pitchSign, 0.0, 0.0);
					final Color themeColor = ThemeUtil.getThemeColor(index / 5.0f, ThemeType.GENERAL);
					drawFilledCircleNoGL(intConstants[19], intConstants[26], 0.7, themeColor.hashCode(), segments);
					if (isNegative(compareDoublesDescending(distance, 4.0))) {
						drawFilledCircleNoGL(intConstants[19], intConstants[26], 1.4, new Color(themeColor.getRed(), themeColor.getGreen(), themeColor.getBlue(), intConstants[23]).hashCode(), segments);
					}
					if (isNegative(compareDoublesDescending(distance, 20.0))) {
						drawFilledCircleNoGL(intConstants[19], intConstants[26], 2.3, new Color(themeColor.getRed(), themeColor.getGreen(), themeColor.getBlue(), intConstants[24]).hashCode(), segments);
					}
					GL11.glScalef(0.8f, 0.8f, 0.8f);
					GL11.glPopMatrix();
				}
			}
		} catch (ConcurrentModificationException ex) {}
		GL11.glDisable(intConstants[6]);
		GL11.glEnable(intConstants[3]);
		GL11.glDisable(intConstants[0]);
		GL11.glColor3d(255.0, 255.0, 255.0);
	}
	
	public static void drawFilledCircleNoGL(final int x, final int y, final double radius, final int color, final int sides) {
		final float alpha = (color >> intConstants[28] & intConstants[29]) / 255.0f;
		final float red = (color >> intConstants[30] & intConstants[29]) / 255.0f;
		final float green = (color >> intConstants[31] & intConstants[29]) / 255.0f;
		final float blue = (color & intConstants[29]) / 255.0f;
		GL11.glColor4f(red, green, blue, alpha);
		GL11.glBegin(intConstants[8]);
		for (int i = intConstants[19]; !isGreaterThan(i, intConstants[15] / sides); ++i) {
			final double offsetX = Math.sin(i * sides * Math.PI / 180.0) * radius;
			final double offsetY = Math.cos(i * sides * Math.PI / 180.0) * radius;
			GL11.glVertex2d(x + offsetX, y + offsetY);
		}
		GL11.glEnd();
	}
	
	public static void rectangle(double x, double y, double x1, double y1, final int color) {
		if (isNegative(compareDoublesOrdered(x, x1))) {
			final double temp = x;
			x = x1;
			x1 = temp;
		}
		if (isNegative(compareDoublesOrdered(y, y1))) {
			final double temp = y;
			y = y1;
			y1 = temp;
		}
		final float a = (color >> intConstants[28] & intConstants[29]) / 255.0f;
		final float r = (color >> intConstants[30] & intConstants[29]) / 255.0f;
		final float g = (color >> intConstants[31] & intConstants[29]) / 255.0f;
		final float b = (color & intConstants[29]) / 255.0f;
		final WorldRenderer worldRenderer = Tessellator.getInstance().getWorldRenderer();
		GlStateManager.enableBlend();
		GlStateManager.disableTexture2D();
		GlStateManager.tryBlendFuncSeparate(intConstants[1], intConstants[2], intConstants[9], intConstants[19]);
		GlStateManager.color(r, g, b, a);
		worldRenderer.begin(intConstants[12], DefaultVertexFormats.field_181705_e);
		worldRenderer.pos(x, y1, 0.0).endVertex();
		worldRenderer.pos(x1, y1, 0.0).endVertex();
		worldRenderer.pos(x1, y, 0.0).endVertex();
		worldRenderer.pos(x, y, 0.0).endVertex();
		Tessellator.getInstance().draw();
		GlStateManager.enableTexture2D();
		GlStateManager.disableBlend();
		GlStateManager.color(1.0f, 1.0f, 1.0f, 1.0f);
	}
	
	public static void polygonCentered(double x, double y, final double radius, final int sides, final Color color) {
		x -= radius / 2.0;
		y -= radius / 2.0;
		polygon(x, y, radius, sides, intConstants[9] != 0, color);
	}
	
	public static void enable(final int glKey) {
		GL11.glEnable(glKey);
	}
	
	public static void polygon(final double x, final double y, final double radius, final int sides) {
		polygon(x, y, radius, sides, intConstants[9] != 0, null);
	}
	
	public static void rect(final double x, final double y, final double width, final double height) {
		rect(x, y, width, height, intConstants[9] != 0, null);
	}
	
	private static int compareDoublesDescending(final double arg0, final double arg1) {
		if (arg0 < arg1) {
			return -1;
		}
		return (arg0 == arg1) ? 0 : 1;
	}
	
	public static void triangle(final double x, final double y, final double radius) {
		polygon(x, y, radius, intConstants[14]);
	}
	
	public static void circleCentered(double x, double y, final double radius) {
		x -= radius / 2.0;
		y -= radius / 2.0;
		polygon(x, y, radius, intConstants[15]);
	}
	
	public static void rectCentered(double x, double y, final double width, final double height, final boolean filled, final Color color) {
		x -= width / 2.0;
		y -= height / 2.0;
		rect(x, y, width, height, filled, color);
	}
	
	public static void glEnd() {
		GL11.glEnd();
	}
	
	public static void circleCentered(double x, double y, final double radius, final boolean filled, final Color color) {
		x -= radius / 2.0;
		y -= radius / 2.0;
		polygon(x, y, radius, 360.0, filled, color);
	}
	
	public static void rect(final double x, final double y, final double width, final double height, final Color color) {
		rect(x, y, width, height, intConstants[9] != 0, color);
	}
	
	public static void gradientSidewaysCentered(double x, double y, final double width, final double height, final Color start, final Color end) {
		x -= width / 2.0;
		y -= height / 2.0;
		gradientSideways(x, y, width, height, intConstants[9] != 0, start, end);
	}
	
	public static void rectangleBordered(final double x, final double y, final double x1, final double y1, final double width, final int internalColor, final int borderColor) {
		rectangle(x + width, y + width, x1 - width, y1 - width, internalColor);
		GlStateManager.color(1.0f, 1.0f, 1.0f, 1.0f);
		rectangle(x + width, y, x1 - width, y + width, borderColor);
		GlStateManager.color(1.0f, 1.0f, 1.0f, 1.0f);
		rectangle(x, y, x + width, y1, borderColor);
		GlStateManager.color(1.0f, 1.0f, 1.0f, 1.0f);
		rectangle(x1 - width, y, x1, y1, borderColor);
		GlStateManager.color(1.0f, 1.0f, 1.0f, 1.0f);
		rectangle(x + width, y1 - width, x1 - width, y1, borderColor);
		GlStateManager.color(1.0f, 1.0f, 1.0f, 1.0f);
	}
	
	public static void roundedRectCustom(final double x, final double y, double width, double height, final double radius, final Color color, final boolean topLeft, final boolean topRight, final boolean bottomLeft, final boolean bottomRight) {
		double halfRadius = radius / 2.0;
		width -= halfRadius;
		height -= halfRadius;
		float temp = (float) radius;
		temp /= 2.0f;
		start();
		if (isNotNull(color)) {
			color(color);
		}
		if (isNonZero(topLeft ? 1 : 0)) {
			GL11.glEnable(intConstants[6]);
			begin(intConstants[8]);
			for (double i = 180.0; !isPositive(compareDoublesSigned(i, 270.0)); ++i) {
				final double angle = i * 6.283185307179586 / 360.0;
				vertex(x + temp * Math.cos(angle) + temp, y + temp * Math.sin(angle) + temp);
			}
			vertex(x + temp, y + temp);
			end();
			GL11.glDisable(intConstants[6]);
			stop();
		} else {
			rect(x, y, temp, temp, color);
		}
		temp = (float) radius;
		temp /= 2.0f;
		start();
		if (isNotNull(color)) {
			color(color);
		}
		if (isNonZero(bottomRight ? 1 : 0)) {
			GL11.glEnable(intConstants[6]);
			begin(intConstants[8]);
			for (double i = 0.0; !isPositive(compareDoublesSigned(i, 90.0)); ++i) {
				final double angle = i * 6.283185307179586 / 360.0;
				vertex(x + width + temp * Math.cos(angle), y + height + temp * Math.sin(angle));
			}
			vertex(x + width, y + height);
			end();
			GL11.glDisable(intConstants[6]);
			stop();
		} else {
			rect(x + width, y + height, temp, temp, color);
		}
		temp = (float) radius;
		temp /= 2.0f;
		start();
		if (isNotNull(color)) {
			color(color);
		}
		if (isNonZero(topRight ? 1 : 0)) {
			GL11.glEnable(intConstants[6]);
			begin(intConstants[8]);
			for (double i = 270.0; !isPositive(compareDoublesSigned(i, 360.0)); ++i) {
				final double angle = i * 6.283185307179586 / 360.0;
				vertex(x + width + temp * Math.cos(angle), y + temp * Math.sin(angle) + temp);
			}
			vertex(x + width, y + temp);
			end();
			GL11.glDisable(intConstants[6]);
			stop();
		} else {
			rect(x + width, y, temp, temp, color);
		}
		temp = (float) radius;
		temp /= 2.0f;
		start();
		if (isNotNull(color)) {
			color(color);
		}
		if (isNonZero(bottomLeft ? 1 : 0)) {
			GL11.glEnable(intConstants[6]);
			begin(intConstants[8]);
			for (double i = 90.0; !isPositive(compareDoublesSigned(i, 180.0)); ++i) {
				final double angle = i * 6.283185307179586 / 360.0;
				vertex(x + temp * Math.cos(angle) + temp, y + height + temp * Math.sin(angle));
			}
			vertex(x + temp, y + height);
			end();
			GL11.glDisable(intConstants[6]);
			stop();
		} else {
			rect(x, y + height, temp, temp, color);
		}
		rect(x + halfRadius, y + halfRadius, width - halfRadius, height - halfRadius, color);
		rect(x, y + halfRadius, radius / 2.0, height - halfRadius, color);
		rect(x + width, y + halfRadius, radius / 2.0, height - halfRadius, color);
		rect(x + halfRadius, y, width - halfRadius, halfRadius, color);
		rect(x + halfRadius, y + height, width - halfRadius, halfRadius, color);
	}
	
	private static int compareDoublesAscending(final double arg0, final double arg1) {
		if (arg0 < arg1) {
			return -1;
		}
		return (arg0 == arg1) ? 0 : 1;
	}
	
	public static void triangleCentered(double x, double y, final double radius, final boolean filled, final Color color) {
		x -= radius / 2.0;
		y -= radius / 2.0;
		polygon(x, y, radius, 3.0, filled, color);
	}
	
	public static void roundedRectRightBottom(final double x, final double y, double width, double height, final double radius, final Color start, final Color end) {
		double halfRadius = radius / 2.0;
		width -= halfRadius;
		height -= halfRadius;
		circle(x + width - radius / 2.0, y + height - radius / 2.0, radius, end);
		gradientSideways(x, y, width, height + halfRadius, start, end);
		rect(x + width, y, 5.0, height, end);
	}
	
	private static int compareDoublesDescendingHelper(final double arg0, final double arg1) {
		if (arg0 > arg1) {
			return 1;
		}
		return (arg0 == arg1) ? 0 : -1;
	}
	
	public static void translate(final double x, final double y) {
		GL11.glTranslated(x, y, 0.0);
	}
	
	public static void rectCentered(double x, double y, final double width, final double height, final Color color) {
		x -= width / 2.0;
		y -= height / 2.0;
		rect(x, y, width, height, intConstants[9] != 0, color);
	}
	
	public static void renderGradientRectLeftRight(final int left, final int top, final int right, final int bottom, final int cLeft, final int cRight) {
		final float a1 = (cLeft >> intConstants[28] & intConstants[29]) / 255.0f;
		final float r1 = (cLeft >> intConstants[30] & intConstants[29]) / 255.0f;
		final float g1 = (cLeft >> intConstants[31] & intConstants[29]) / 255.0f;
		final float b1 = (cLeft & intConstants[29]) / 255.0f;
		final float a2 = (cRight >> intConstants[28] & intConstants[29]) / 255.0f;
		final float r2 = (cRight >> intConstants[30] & intConstants[29]) / 255.0f;
		final float g2 = (cRight >> intConstants[31] & intConstants[29]) / 255.0f;
		final float b2 = (cRight & intConstants[29]) / 255.0f;
		GlStateManager.disableTexture2D();
		GlStateManager.enableBlend();
		GlStateManager.disableAlpha();
		GlStateManager.tryBlendFuncSeparate(intConstants[1], intConstants[2], intConstants[9], intConstants[19]);
		GlStateManager.shadeModel(intConstants[10]);
		final Tessellator tessellator = Tessellator.getInstance();
		final WorldRenderer worldrenderer = tessellator.getWorldRenderer();
		worldrenderer.begin(intConstants[12], DefaultVertexFormats.POSITION_COLOR);
		worldrenderer.pos(right, bottom, Gui.zLevel).func_181666_a(r2, g2, b2, a2).endVertex();
		worldrenderer.pos(right, top, Gui.zLevel).func_181666_a(r2, g2, b2, a2).endVertex();
		worldrenderer.pos(left, top, Gui.zLevel).func_181666_a(r1, g1, b1, a1).endVertex();
		worldrenderer.pos(left, bottom, Gui.zLevel).func_181666_a(r1, g1, b1, a1).endVertex();
		tessellator.draw();
		GlStateManager.shadeModel(intConstants[13]);
		GlStateManager.disableBlend();
		GlStateManager.enableAlpha();
		GlStateManager.enableTexture2D();
	}
	
	private static boolean isNonZero(final int i) {
		return i != 0;
	}
	
	public static void vertex(final double x, final double y) {
		GL11.glVertex2d(x, y);
	}
	
	public static void drawFilledCircle(final int x, final int y, final double radius, final int color) {
		final float alpha = (color >> intConstants[28] & intConstants[29]) / 255.0f;
		final float red = (color >> intConstants[30] & intConstants[29]) / 255.0f;
		final float green = (color >> intConstants[31] & intConstants[29]) / 255.0f;
		final float blue = (color & intConstants[29]) / 255.0f;
		GL11.glEnable(intConstants[0]);
		GL11.glDisable(intConstants[3]);
		GL11.glEnable(intConstants[6]);
		GL11.glBlendFunc(intConstants[1], intConstants[2]);
		GL11.glColor4f(red, green, blue, alpha);
		GL11.glBegin(intConstants[8]);
		for (int i = intConstants[19]; !isGreaterThan(i, intConstants[15]); ++i) {
			final double offsetX = Math.sin(i * Math.PI / 180.0) * radius;
			final double offsetY = Math.cos(i * Math.PI / 180.0) * radius;
			GL11.glVertex2d(x + offsetX, y + offsetY);
		}
		GL11.glEnd();
		GL11.glDisable(intConstants[6]);
		GL11.glEnable(intConstants[3]);
		GL11.glDisable(intConstants[0]);
	}
	
	public static void line(final double x, final double y, final double x1, final double y1, final Color color) {
		line(x, y, x1, y1, 0.0, color);
	}
	
	// Decrypts a Base64 DES ciphertext keyed by the first eight bytes of the key's MD5 digest.
	private static String decryptString(final String input, final String key) {
		try {
			final SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[31]), "DES");
			final Cipher cipher = Cipher.getInstance("DES");
			cipher.init(intConstants[20], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	public static void drawOutlinedEntityESP(final double x, final double y, final double z, final double width, final double height, final float red, final float green, final float blue, final float alpha) {
		GL11.glPushMatrix();
		GL11.glEnable(intConstants[0]);
		GL11.glBlendFunc(intConstants[1], intConstants[2]);
		GL11.glDisable(intConstants[3]);
		GL11.glEnable(intConstants[6]);
		GL11.glDisable(intConstants[21]);
		GL11.glDepthMask(intConstants[19] != 0);
		GL11.glLineWidth(1.0f);
		GL11.glColor4f(red, green, blue, alpha);
		RenderUtil.drawOutlinedBoundingBox(new AxisAlignedBB(x - width, y, z - width, x + width, y + height, z + width));
		GL11.glDisable(intConstants[6]);
		GL11.glEnable(intConstants[3]);
		GL11.glEnable(intConstants[21]);
		GL11.glDepthMask(intConstants[9] != 0);
		GL11.glDisable(intConstants[0]);
		GL11.glPopMatrix();
	}
	
	public static void drawGradientRect(final int left, final int top, final int right, final int bottom, final int faceColor, final int backColour) {
		final float facealpha = (faceColor >> intConstants[28] & intConstants[29]) / 255.0f;
		final float facered = (faceColor >> intConstants[30] & intConstants[29]) / 255.0f;
		final float facegreen = (faceColor >> intConstants[31] & intConstants[29]) / 255.0f;
		final float faceblue = (faceColor & intConstants[29]) / 255.0f;
		final float backalpha = (backColour >> intConstants[28] & intConstants[29]) / 255.0f;
		final float backred = (backColour >> intConstants[30] & intConstants[29]) / 255.0f;
		final float backgreen = (backColour >> intConstants[31] & intConstants[29]) / 255.0f;
		final float backblue = (backColour & intConstants[29]) / 255.0f;
		GlStateManager.disableTexture2D();
		GlStateManager.enableBlend();
		GlStateManager.disableAlpha();
		GlStateManager.tryBlendFuncSeparate(intConstants[1], intConstants[2], intConstants[9], intConstants[19]);
		GlStateManager.shadeModel(intConstants[10]);
		final Tessellator tessellator = Tessellator.getInstance();
		final WorldRenderer worldrenderer = tessellator.getWorldRenderer();
		worldrenderer.begin(intConstants[12], DefaultVertexFormats.POSITION_COLOR);
		worldrenderer.pos(right, top, Gui.zLevel).func_181666_a(facered, facegreen, faceblue, facealpha).endVertex();
		worldrenderer.pos(left, top, Gui.zLevel).func_181666_a(facered, facegreen, faceblue, facealpha).endVertex();
		worldrenderer.pos(left, bottom, Gui.zLevel).func_181666_a(backred, backgreen, backblue, backalpha).endVertex();
		worldrenderer.pos(right, bottom, Gui.zLevel).func_181666_a(backred, backgreen, backblue, backalpha).endVertex();
		tessellator.draw();
		GlStateManager.shadeModel(intConstants[13]);
		GlStateManager.disableBlend();
		GlStateManager.enableAlpha();
		GlStateManager.enableTexture2D();
	}
	
	public static void drawBorder(final float x, final float y, final float x2, final float y2, final float lineWidth, final int color) {
		GL11.glEnable(intConstants[0]);
		GL11.glDisable(intConstants[3]);
		GL11.glBlendFunc(intConstants[1], intConstants[2]);
		GL11.glEnable(intConstants[6]);
		color(new Color(color));
		GL11.glLineWidth(lineWidth);
		glBegin(intConstants[20]);
		GL11.glVertex2d(x2, y);
		GL11.glVertex2d(x, y);
		GL11.glVertex2d(x, y2);
		GL11.glVertex2d(x2, y2);
		glEnd();
		GL11.glEnable(intConstants[3]);
		GL11.glDisable(intConstants[0]);
		GL11.glDisable(intConstants[6]);
	}
	
	public static void drawOutlinedEntityESPFixed(final double x, final double y, final double z, final double width, final double height, final float red, final float green, final float blue, final float alpha, final Entity entity) {
		GL11.glPushMatrix();
		GL11.glEnable(intConstants[0]);
		GL11.glBlendFunc(intConstants[1], intConstants[2]);
		GL11.glDisable(intConstants[3]);
		GL11.glEnable(intConstants[6]);
		GL11.glDisable(intConstants[21]);
		GL11.glDepthMask(intConstants[19] != 0);
		GL11.glLineWidth(1.0f);
		GL11.glColor4f(red, green, blue, alpha);
		RenderUtil.drawOutlinedBoundingBox(new AxisAlignedBB(x - width, y, z - width, x + width, y + height, z + width));
		GL11.glDisable(intConstants[6]);
		GL11.glEnable(intConstants[3]);
		GL11.glEnable(intConstants[21]);
		GL11.glDepthMask(intConstants[9] != 0);
		GL11.glDisable(intConstants[0]);
		GL11.glPopMatrix();
	}
	
	public static void quickDrawBorderedRect(final float x, final float y, final float x2, final float y2, final float lineWidth, final int borderColor, final int fillColor) {
		quickDrawRect(x, y, x2, y2, fillColor);
		glColor(borderColor);
		GL11.glLineWidth(lineWidth);
		glBegin(intConstants[20]);
		GL11.glVertex2d(x2, y);
		GL11.glVertex2d(x, y);
		GL11.glVertex2d(x, y2);
		GL11.glVertex2d(x2, y2);
		glEnd();
	}
	
	public static void triangleCentered(double x, double y, final double radius, final Color color) {
		x -= radius / 2.0;
		y -= radius / 2.0;
		polygon(x, y, radius, intConstants[14], color);
	}
	
	public static void scissor(final double x, final double y, final double width, final double height) {
		final ScaledResolution scale = new ScaledResolution(mc);
		final double factor = scale.getScaleFactor();
		final double finalY = scale.getScaledHeight() - y;
		final double scaledX = x * factor;
		final double scaledY = finalY * factor;
		final double scaledWidth = width * factor;
		final double scaledHeight = height * factor;
		GL11.glScissor((int) scaledX, (int) (scaledY - scaledHeight), (int) scaledWidth, (int) scaledHeight);
	}
	
	public static void end() {
		GL11.glEnd();
	}
	
	public static void color(Color color) {
		if (isNull(color)) {
			color = Color.white;
		}
		color(color.getRed() / 255.0f, color.getGreen() / 255.0f, color.getBlue() / 255.0f, color.getAlpha() / 255.0f);
	}
	
	public static void roundedRectRight(final double x, final double y, double width, double height, final double radius, final Color start, final Color end) {
		final double halfRadius = radius / 2.0;
		width -= halfRadius;
		height -= halfRadius;
		circle(x + width - radius / 2.0, y, radius, end);
		circle(x + width - radius / 2.0, y + height - radius / 2.0, radius, end);
		gradientSideways(x, y, width, height + halfRadius, start, end);
		rect(x + width, y + halfRadius, 5.0, height - halfRadius, end);
	}
	
	public static void drawTracerLine(final double x, final double y, final double z, final float red, final float green, final float blue, final float alpha, final float lineWdith) {
		GL11.glPushMatrix();
		GL11.glEnable(intConstants[0]);
		GL11.glEnable(intConstants[6]);
		GL11.glDisable(intConstants[21]);
		GL11.glDisable(intConstants[3]);
		GL11.glBlendFunc(intConstants[1], intConstants[2]);
		GL11.glEnable(intConstants[0]);
		GL11.glLineWidth(lineWdith);
		GL11.glColor4f(red, green, blue, alpha);
		GL11.glBegin(intConstants[20]);
		GL11.glVertex3d(0.0, 0.0 + Minecraft.getMinecraft().thePlayer.getEyeHeight(), 0.0);
		GL11.glVertex3d(x, y, z);
		GL11.glEnd();
		GL11.glDisable(intConstants[0]);
		GL11.glEnable(intConstants[3]);
		GL11.glEnable(intConstants[21]);
		GL11.glDisable(intConstants[6]);
		GL11.glDisable(intConstants[0]);
		GL11.glPopMatrix();
	}
	
	public static void drawLine(final double x, final double y, final double z, final double x2, final double y2, final double z2, final float red, final float green, final float blue, final float alpha, final float lineWdith) {
		GL11.glPushMatrix();
		GL11.glEnable(intConstants[0]);
		GL11.glEnable(intConstants[6]);
		GL11.glDisable(intConstants[21]);
		GL11.glDisable(intConstants[3]);
		GL11.glBlendFunc(intConstants[1], intConstants[2]);
		GL11.glEnable(intConstants[0]);
		GL11.glLineWidth(lineWdith);
		GL11.glColor4f(red, green, blue, alpha);
		GL11.glBegin(intConstants[20]);
		Vec3 topVec = getRenderPos(x2, y2, z2);
		GL11.glVertex3d(topVec.xCoord, topVec.yCoord, topVec.zCoord);
		topVec = getRenderPos(x, y, z);
		GL11.glVertex3d(topVec.xCoord, topVec.yCoord, topVec.zCoord);
		GL11.glEnd();
		GL11.glDisable(intConstants[0]);
		GL11.glEnable(intConstants[3]);
		GL11.glEnable(intConstants[21]);
		GL11.glDisable(intConstants[6]);
		GL11.glDisable(intConstants[0]);
		GL11.glPopMatrix();
	}
	
	public static void lineNoGl(final double x, final double y, final double x1, final double y1, final Color color) {
		start();
		if (isNotNull(color)) {
			color(color);
		}
		lineWidth(1.0f);
		GL11.glEnable(intConstants[6]);
		begin(intConstants[9]);
		vertex(x, y);
		vertex(x1, y1);
		end();
		GL11.glDisable(intConstants[6]);
		stop();
	}
	
	public static void line(final double x, final double y, final double x1, final double y1) {
		line(x, y, x1, y1, 0.0, null);
	}
	
	public static void draw3DLine(final double x, final double y, final double z, final double x2, final double y2, final double z2, final float red, final float green, final float blue, final float alpha, final float lineWdith) {
		final double newX = x - mc.getRenderManager().renderPosX;
		final double newX2 = x2 - mc.getRenderManager().renderPosX;
		final double newY = y - mc.getRenderManager().renderPosY;
		final double newY2 = y2 - mc.getRenderManager().renderPosY;
		final double newZ = z - mc.getRenderManager().renderPosZ;
		final double newZ2 = z2 - mc.getRenderManager().renderPosZ;
		GL11.glPushMatrix();
		GL11.glEnable(intConstants[0]);
		GL11.glEnable(intConstants[6]);
		GL11.glDisable(intConstants[3]);
		GL11.glBlendFunc(intConstants[1], intConstants[2]);
		GL11.glEnable(intConstants[0]);
		GL11.glLineWidth(lineWdith);
		GL11.glColor4f(red, green, blue, alpha);
		GL11.glBegin(intConstants[20]);
		GL11.glVertex3d(newX, newY, newZ);
		GL11.glVertex3d(newX2, newY2, newZ2);
		GL11.glEnd();
		GL11.glDisable(intConstants[0]);
		GL11.glEnable(intConstants[3]);
		GL11.glDisable(intConstants[6]);
		GL11.glDisable(intConstants[0]);
		GL11.glPopMatrix();
	}
	
	public static void stop() {
		GlStateManager.enableAlpha();
		GlStateManager.enableDepth();
		enable(intConstants[4]);
		enable(intConstants[3]);
		disable(intConstants[0]);
		color(Color.white);
	}
	
	public static void circle(final double x, final double y, final double radius, final Color color) {
		polygon(x, y, radius, intConstants[15], color);
	}
	
	public static void color4f(final float red, final float green, final float blue, final float alpha) {
		GL11.glColor4f(red, green, blue, alpha);
	}
	
	private RenderUtil() {
		throw new UnsupportedOperationException(stringConstants[intConstants[19]]);
	}
	
	public static void startSmooth() {
		enable(intConstants[5]);
		enable(intConstants[6]);
		enable(intConstants[7]);
	}
	
	public static void lineWidth(final double width) {
		GL11.glLineWidth((float) width);
	}
	
	public static void circleCentered(double x, double y, final double radius, final boolean filled) {
		x -= radius / 2.0;
		y -= radius / 2.0;
		polygon(x, y, radius, intConstants[15], filled);
	}
	
	private static int compareDoublesChecked(final double arg0, final double arg1) {
		if (arg0 < arg1) {
			return -1;
		}
		return (arg0 == arg1) ? 0 : 1;
	}
	
	public static void drawFilledCircleNoGL(final int x, final int y, final double radius, final int color) {
		final float alpha = (color >> intConstants[28] & intConstants[29]) / 255.0f;
		final float red = (color >> intConstants[30] & intConstants[29]) / 255.0f;
		final float green = (color >> intConstants[31] & intConstants[29]) / 255.0f;
		final float blue = (color & intConstants[29]) / 255.0f;
		GL11.glColor4f(red, green, blue, alpha);
		GL11.glBegin(intConstants[8]);
		for (int i = intConstants[19]; !isGreaterThan(i, intConstants[33]); ++i) {
			final double offsetX = Math.sin(i * intConstants[32] * Math.PI / 180.0) * radius;
			final double offsetY = Math.cos(i * intConstants[32] * Math.PI / 180.0) * radius;
			GL11.glVertex2d(x + offsetX, y + offsetY);
		}
		GL11.glEnd();
	}
	
	public static void circleCentered(double x, double y, final double radius, final Color color) {
		x -= radius / 2.0;
		y -= radius / 2.0;
		polygon(x, y, radius, intConstants[15], color);
	}
	
	public static void putVertex3d(final Vec3 vec) {
		GL11.glVertex3d(vec.xCoord, vec.yCoord, vec.zCoord);
	}
	
	public static void putVertex3DInWorld(final double x, final double y, final double z) {
		putVertex3d(getRenderPos(x, y, z));
	}
	
	public static void polygon(final double x, final double y, double radius, final double sides, final boolean filled, final Color color) {
		radius /= 2.0;
		start();
		if (isNotNull(color)) {
			color(color);
		}
		if (isZero(filled ? 1 : 0)) {
			GL11.glLineWidth(2.0f);
		}
		GL11.glEnable(intConstants[6]);
		final int mode;
		if (isNonZero(filled ? 1 : 0)) {
			mode = intConstants[8];
		} else {
			mode = intConstants[14];
		}
		begin(mode);
		// one step a side, back to the first corner
		for (double t = 0.0; !isPositive(compareDoublesChecked(t, sides)); ++t) {
			final double angle = t * 6.283185307179586 / sides;
			vertex(x + radius * Math.cos(angle) + radius, y + radius * Math.sin(angle) + radius);
		}
		end();
		GL11.glDisable(intConstants[6]);
		stop();
	}
	
	private static boolean isPositive(final int i) {
		return i > 0;
	}
	
	private static boolean isInViewFrustrum(final AxisAlignedBB aabb) {
		final Entity current = mc.getRenderViewEntity();
		RenderUtil.frustrum.setPosition(current.posX, current.posY, current.posZ);
		return RenderUtil.frustrum.isBoundingBoxInFrustum(aabb);
	}
	
	private static int compareDoublesStrict(final double arg0, final double arg1) {
		if (arg0 > arg1) {
			return 1;
		}
		return (arg0 == arg1) ? 0 : -1;
	}
	
	public static void circle(final double x, final double y, final double radius, final boolean filled) {
		polygon(x, y, radius, intConstants[15], filled);
	}
	
	private static boolean isEqual(final int n, final int n2) {
		return n == n2;
	}
	
	public static void quickDrawRect(final float x, final float y, final float x2, final float y2, final int color) {
		glColor(color);
		glBegin(intConstants[12]);
		GL11.glVertex2d(x2, y);
		GL11.glVertex2d(x, y);
		GL11.glVertex2d(x, y2);
		GL11.glVertex2d(x2, y2);
		glEnd();
	}
	
	public static void gradientSideways(final double x, final double y, final double width, final double height, final Color color1, final Color color2) {
		gradientSideways(x, y, width, height, intConstants[9] != 0, color1, color2);
	}
	
	public static void drawSphere(final double red, final double green, final double blue, final double alpha, final double x, final double y, final double z, final float radius, final int slices, final int stacks, final float lineWidth) {
		final Sphere sphere = new Sphere();
		enableDefaults();
		GL11.glColor4d(red, green, blue, alpha);
		GL11.glTranslated(x, y, z);
		GL11.glLineWidth(lineWidth);
		sphere.setDrawStyle(intConstants[34]);
		sphere.draw(radius, slices, stacks);
		disableDefaults();
	}
	
	public static void image(final ResourceLocation resourceLocation, final float x, final float y, final float width, final float height) {
		GL11.glTexParameteri(intConstants[3], intConstants[16], intConstants[17]);
		GL11.glTexParameteri(intConstants[3], intConstants[18], intConstants[17]);
		enable(intConstants[0]);
		GlStateManager.disableAlpha();
		OpenGlHelper.glBlendFunc(intConstants[1], intConstants[2], intConstants[9], intConstants[19]);
		mc.getTextureManager().bindTexture(resourceLocation);
		Gui.drawModalRectWithCustomSizedTexture(x, y, 0.0f, 0.0f, width, height, width, height);
		GlStateManager.enableAlpha();
		disable(intConstants[0]);
	}
	
	public static void disableDefaults() {
		GL11.glPopMatrix();
		GL11.glDisable(intConstants[6]);
		GL11.glDepthMask(intConstants[9] != 0);
		GL11.glEnable(intConstants[3]);
		GL11.glEnable(intConstants[35]);
		GL11.glDisable(intConstants[0]);
		mc.entityRenderer.enableLightmap();
	}
	
	public static Vec3 getRenderPos(double x, double y, double z) {
		x -= mc.getRenderManager().renderPosX;
		y -= mc.getRenderManager().renderPosY;
		z -= mc.getRenderManager().renderPosZ;
		return new Vec3(x, y, z);
	}
	
	public static void rainbowRectangle(float x, final float y, final float width, final float height, final float segments) {
		for (int i = intConstants[19]; !isPositive(compareFloats(i, width)); ++i) {
			rect(x + i, y, 1.0, height, new Color(ColorUtil.getColor(i / segments, 0.7f, 1.0f)));
		}
	}
	
	private static int compareDoublesSigned(final double arg0, final double arg1) {
		if (arg0 < arg1) {
			return -1;
		}
		return (arg0 == arg1) ? 0 : 1;
	}
	
	public static void roundedRectTop(final double x, final double y, double width, double height, final double radius, final Color color) {
		final double halfRadius = radius / 2.0;
		width -= halfRadius;
		height -= halfRadius;
		circle(x, y, radius, color);
		circle(x + width - radius / 2.0, y, radius, color);
		rect(x, y + halfRadius, width + halfRadius, height, color);
		rect(x + halfRadius, y, width - halfRadius, halfRadius, color);
	}
	
	public static void gradient(final double x, final double y, final double width, final double height, final boolean filled, final Color color1, final Color color2) {
		start();
		GL11.glShadeModel(intConstants[10]);
		GlStateManager.enableAlpha();
		GL11.glAlphaFunc(intConstants[11], 0.0f);
		if (isNotNull(color1)) {
			color(color1);
		}
		final int mode;
		if (isNonZero(filled ? 1 : 0)) {
			mode = intConstants[12];
		} else {
			mode = intConstants[9];
		}
		begin(mode);
		vertex(x, y);
		vertex(x + width, y);
		if (isNotNull(color2)) {
			color(color2);
		}
		vertex(x + width, y + height);
		vertex(x, y + height);
		if (isZero(filled ? 1 : 0)) {
			vertex(x, y);
			vertex(x, y + height);
			vertex(x + width, y);
			vertex(x + width, y + height);
		}
		end();
		GL11.glAlphaFunc(intConstants[11], 0.1f);
		GlStateManager.disableAlpha();
		GL11.glShadeModel(intConstants[13]);
		stop();
	}
	
	public static void endSmooth() {
		disable(intConstants[7]);
		disable(intConstants[6]);
		disable(intConstants[5]);
	}
	
	public static void polygonCentered(double x, double y, final double radius, final int sides) {
		x -= radius / 2.0;
		y -= radius / 2.0;
		polygon(x, y, radius, sides, intConstants[9] != 0, null);
	}
	
	private static boolean isZero(final int i) {
		return i == 0;
	}
	
	public static void rect(final double x, final double y, final double width, final double height, final boolean filled, final Color color) {
		start();
		if (isNotNull(color)) {
			color(color);
		}
		final int mode;
		if (isNonZero(filled ? 1 : 0)) {
			mode = intConstants[8];
		} else {
			mode = intConstants[9];
		}
		begin(mode);
		vertex(x, y);
		vertex(x + width, y);
		vertex(x + width, y + height);
		vertex(x, y + height);
		if (isZero(filled ? 1 : 0)) {
			vertex(x, y);
			vertex(x, y + height);
			vertex(x + width, y);
			vertex(x + width, y + height);
		}
		end();
		stop();
	}
	
	public static void push() {
		GL11.glPushMatrix();
	}
	
	private static boolean isNegative(final int i) {
		return i < 0;
	}
	
	public static void circle(final double x, final double y, final double radius) {
		polygon(x, y, radius, intConstants[15]);
	}
	
	private static boolean isNull(final Object o) {
		return o == null;
	}
	
	public static void drawFilledCircle(final double x, final double y, final double radius, final int color, final int sides) {
		final float alpha = (color >> intConstants[28] & intConstants[29]) / 255.0f;
		final float red = (color >> intConstants[30] & intConstants[29]) / 255.0f;
		final float green = (color >> intConstants[31] & intConstants[29]) / 255.0f;
		final float blue = (color & intConstants[29]) / 255.0f;
		GL11.glEnable(intConstants[0]);
		GL11.glDisable(intConstants[3]);
		GL11.glEnable(intConstants[6]);
		GL11.glBlendFunc(intConstants[1], intConstants[2]);
		GL11.glColor4f(red, green, blue, alpha);
		GL11.glBegin(intConstants[8]);
		for (int i = intConstants[19]; !isGreaterThan(i, intConstants[15] / sides); ++i) {
			final double offsetX = Math.sin(i * sides * Math.PI / 180.0) * radius;
			final double offsetY = Math.cos(i * sides * Math.PI / 180.0) * radius;
			GL11.glVertex2d(x + offsetX, y + offsetY);
		}
		GL11.glEnd();
		GL11.glDisable(intConstants[6]);
		GL11.glEnable(intConstants[3]);
		GL11.glDisable(intConstants[0]);
	}
	
	public static void putVertex3d(final double x, final double y, final double z) {
		GL11.glVertex3d(x, y, z);
	}
	
	public static void lineWidth(final float width) {
		GL11.glLineWidth(width);
	}
	
	private static int compareDoublesOrdered(final double arg0, final double arg1) {
		if (arg0 < arg1) {
			return -1;
		}
		return (arg0 == arg1) ? 0 : 1;
	}
	
	private static boolean isGreaterThan(final int i, final int i2) {
		return i > i2;
	}
	
	public static void roundedOutLine(final double x, final double y, double width, double height, final double lineWidth, final double radius, final Color color) {
		final double halfRadius = radius / 2.0;
		width -= halfRadius;
		height -= halfRadius;
		float temp = (float) radius;
		temp /= 2.0f;
		start();
		if (isNotNull(color)) {
			color(color);
		}
		enable(intConstants[6]);
		begin(intConstants[9]);
		for (double i = 180.0; !isPositive(compareDoublesAscending(i, 270.0)); ++i) {
			final double angle = i * 6.283185307179586 / 360.0;
			vertex(x + temp * Math.cos(angle) + temp, y + temp * Math.sin(angle) + temp);
		}
		vertex(x + temp, y + temp);
		end();
		stop();
		temp = (float) radius;
		temp /= 2.0f;
		start();
		if (isNotNull(color)) {
			color(color);
		}
		enable(intConstants[6]);
		begin(intConstants[9]);
		for (double i = 0.0; !isPositive(compareDoublesAscending(i, 90.0)); ++i) {
			final double angle = i * 6.283185307179586 / 360.0;
			vertex(x + width + temp * Math.cos(angle), y + height + temp * Math.sin(angle));
		}
		vertex(x + width, y + height);
		end();
		disable(intConstants[6]);
		stop();
		temp = (float) radius;
		temp /= 2.0f;
		start();
		if (isNotNull(color)) {
			color(color);
		}
		enable(intConstants[6]);
		begin(intConstants[9]);
		for (double i = 270.0; !isPositive(compareDoublesAscending(i, 360.0)); ++i) {
			final double angle = i * 6.283185307179586 / 360.0;
			vertex(x + width + temp * Math.cos(angle), y + temp * Math.sin(angle) + temp);
		}
		vertex(x + width, y + temp);
		end();
		disable(intConstants[6]);
		stop();
		temp = (float) radius;
		temp /= 2.0f;
		start();
		if (isNotNull(color)) {
			color(color);
		}
		enable(intConstants[6]);
		begin(intConstants[9]);
		for (double i = 90.0; !isPositive(compareDoublesAscending(i, 180.0)); ++i) {
			final double angle = i * 6.283185307179586 / 360.0;
			vertex(x + temp * Math.cos(angle) + temp, y + height + temp * Math.sin(angle));
		}
		vertex(x + temp, y + height);
		end();
		disable(intConstants[6]);
		stop();
	}
	
	public static void rectCentered(double x, double y, final double width, final double height, final boolean filled) {
		x -= width / 2.0;
		y -= height / 2.0;
		rect(x, y, width, height, filled, null);
	}
	
	public static void drawSolidEntityESP(final double x, final double y, final double z, final double width, final double height, final float red, final float green, final float blue, final float alpha) {
		GL11.glPushMatrix();
		GL11.glEnable(intConstants[0]);
		GL11.glBlendFunc(intConstants[1], intConstants[2]);
		GL11.glDisable(intConstants[3]);
		GL11.glEnable(intConstants[6]);
		GL11.glDisable(intConstants[21]);
		GL11.glDepthMask(intConstants[19] != 0);
		GL11.glColor4f(red, green, blue, alpha);
		RenderUtil.drawBoundingBox(new AxisAlignedBB(x - width, y, z - width, x + width, y + height, z + width));
		GL11.glDisable(intConstants[6]);
		GL11.glEnable(intConstants[3]);
		GL11.glEnable(intConstants[21]);
		GL11.glDepthMask(intConstants[9] != 0);
		GL11.glDisable(intConstants[0]);
		GL11.glPopMatrix();
	}
	
	public static void drawBoundingBox(final AxisAlignedBB aa) {
		begin(intConstants[27]);
		putVertex3DInWorld(aa.minX, aa.minY, aa.minZ);
		putVertex3DInWorld(aa.minX, aa.maxY, aa.minZ);
		putVertex3DInWorld(aa.maxX, aa.minY, aa.minZ);
		putVertex3DInWorld(aa.maxX, aa.maxY, aa.minZ);
		putVertex3DInWorld(aa.maxX, aa.minY, aa.maxZ);
		putVertex3DInWorld(aa.maxX, aa.maxY, aa.maxZ);
		putVertex3DInWorld(aa.minX, aa.minY, aa.maxZ);
		putVertex3DInWorld(aa.minX, aa.maxY, aa.maxZ);
		end();
		begin(intConstants[27]);
		putVertex3DInWorld(aa.maxX, aa.maxY, aa.minZ);
		putVertex3DInWorld(aa.maxX, aa.minY, aa.minZ);
		putVertex3DInWorld(aa.minX, aa.maxY, aa.minZ);
		putVertex3DInWorld(aa.minX, aa.minY, aa.minZ);
		putVertex3DInWorld(aa.minX, aa.maxY, aa.maxZ);
		putVertex3DInWorld(aa.minX, aa.minY, aa.maxZ);
		putVertex3DInWorld(aa.maxX, aa.maxY, aa.maxZ);
		putVertex3DInWorld(aa.maxX, aa.minY, aa.maxZ);
		end();
		begin(intConstants[27]);
		putVertex3DInWorld(aa.minX, aa.maxY, aa.minZ);
		putVertex3DInWorld(aa.maxX, aa.maxY, aa.minZ);
		putVertex3DInWorld(aa.maxX, aa.maxY, aa.maxZ);
		putVertex3DInWorld(aa.minX, aa.maxY, aa.maxZ);
		putVertex3DInWorld(aa.minX, aa.maxY, aa.minZ);
		putVertex3DInWorld(aa.minX, aa.maxY, aa.maxZ);
		putVertex3DInWorld(aa.maxX, aa.maxY, aa.maxZ);
		putVertex3DInWorld(aa.maxX, aa.maxY, aa.minZ);
		end();
		begin(intConstants[27]);
		putVertex3DInWorld(aa.minX, aa.minY, aa.minZ);
		putVertex3DInWorld(aa.maxX, aa.minY, aa.minZ);
		putVertex3DInWorld(aa.maxX, aa.minY, aa.maxZ);
		putVertex3DInWorld(aa.minX, aa.minY, aa.maxZ);
		putVertex3DInWorld(aa.minX, aa.minY, aa.minZ);
		putVertex3DInWorld(aa.minX, aa.minY, aa.maxZ);
		putVertex3DInWorld(aa.maxX, aa.minY, aa.maxZ);
		putVertex3DInWorld(aa.maxX, aa.minY, aa.minZ);
		end();
		begin(intConstants[27]);
		putVertex3DInWorld(aa.minX, aa.minY, aa.minZ);
		putVertex3DInWorld(aa.minX, aa.maxY, aa.minZ);
		putVertex3DInWorld(aa.minX, aa.minY, aa.maxZ);
		putVertex3DInWorld(aa.minX, aa.maxY, aa.maxZ);
		putVertex3DInWorld(aa.maxX, aa.minY, aa.maxZ);
		putVertex3DInWorld(aa.maxX, aa.maxY, aa.maxZ);
		putVertex3DInWorld(aa.maxX, aa.minY, aa.minZ);
		putVertex3DInWorld(aa.maxX, aa.maxY, aa.minZ);
		end();
		begin(intConstants[27]);
		putVertex3DInWorld(aa.minX, aa.maxY, aa.maxZ);
		putVertex3DInWorld(aa.minX, aa.minY, aa.maxZ);
		putVertex3DInWorld(aa.minX, aa.maxY, aa.minZ);
		putVertex3DInWorld(aa.minX, aa.minY, aa.minZ);
		putVertex3DInWorld(aa.maxX, aa.maxY, aa.minZ);
		putVertex3DInWorld(aa.maxX, aa.minY, aa.minZ);
		putVertex3DInWorld(aa.maxX, aa.maxY, aa.maxZ);
		putVertex3DInWorld(aa.maxX, aa.minY, aa.maxZ);
		end();
	}
	
	public static void drawFilledCircle(final int x, final int y, final double radius, final int color, final int sides) {
		final float alpha = (color >> intConstants[28] & intConstants[29]) / 255.0f;
		final float red = (color >> intConstants[30] & intConstants[29]) / 255.0f;
		final float green = (color >> intConstants[31] & intConstants[29]) / 255.0f;
		final float blue = (color & intConstants[29]) / 255.0f;
		GL11.glEnable(intConstants[0]);
		GL11.glDisable(intConstants[3]);
		GL11.glEnable(intConstants[6]);
		GL11.glBlendFunc(intConstants[1], intConstants[2]);
		GL11.glColor4f(red, green, blue, alpha);
		GL11.glBegin(intConstants[8]);
		for (int i = intConstants[19]; !isGreaterThan(i, intConstants[15] / sides); ++i) {
			final double offsetX = Math.sin(i * sides * Math.PI / 180.0) * radius;
			final double offsetY = Math.cos(i * sides * Math.PI / 180.0) * radius;
			GL11.glVertex2d(x + offsetX, y + offsetY);
		}
		GL11.glEnd();
		GL11.glDisable(intConstants[6]);
		GL11.glEnable(intConstants[3]);
		GL11.glDisable(intConstants[0]);
	}
	
	public static void circle(final double x, final double y, final double radius, final boolean filled, final Color color) {
		polygon(x, y, radius, 360.0, filled, color);
	}
	
	public static void pop() {
		GL11.glPopMatrix();
	}
	
	private static int compareDoublesAscendingHelper(final double arg0, final double arg1) {
		if (arg0 < arg1) {
			return -1;
		}
		return (arg0 == arg1) ? 0 : 1;
	}
	
	public static void rect(final double x, final double y, final double width, final double height, final boolean filled) {
		rect(x, y, width, height, filled, null);
	}
	
	public static void drawCircle(final int x, final int y, final double radius, final float red, final float green, final float blue, final float alpha) {
		GL11.glEnable(intConstants[0]);
		GL11.glDisable(intConstants[3]);
		GL11.glEnable(intConstants[6]);
		GL11.glBlendFunc(intConstants[1], intConstants[2]);
		GL11.glColor4f(red, green, blue, alpha);
		GL11.glBegin(intConstants[20]);
		for (int i = intConstants[19]; !isGreaterThan(i, intConstants[15]); ++i) {
			final double offsetX = Math.sin(i * Math.PI / 180.0) * radius;
			final double offsetY = Math.cos(i * Math.PI / 180.0) * radius;
			GL11.glVertex2d(x + offsetX, y + offsetY);
		}
		GL11.glEnd();
		GL11.glDisable(intConstants[6]);
		GL11.glEnable(intConstants[3]);
		GL11.glDisable(intConstants[0]);
	}
	
	public static void renderBreadCrumb(final Vec3 vec) {
		GlStateManager.disableDepth();
		GL11.glEnable(intConstants[0]);
		GL11.glDisable(intConstants[3]);
		GL11.glEnable(intConstants[6]);
		GL11.glBlendFunc(intConstants[1], intConstants[2]);
		try {
			final double
					x = vec.xCoord - mc.getRenderManager().renderPosX,
					y = vec.yCoord - mc.getRenderManager().renderPosY,
					z = vec.zCoord - mc.getRenderManager().renderPosZ;
			final double distance = mc.thePlayer.getDistance(vec.xCoord, vec.yCoord - 1.0, vec.zCoord);
			int segments = (int) (distance * 4.0 + 10.0);
			if (segments > intConstants[22]) {
				segments = intConstants[22];
			}
			GL11.glPushMatrix();
			GL11.glTranslated(x, y, z);
			final float scale = 0.04f;
			GL11.glScalef(-0.04f, -0.04f, -0.04f);
			GL11.glRotated(-mc.getRenderManager().playerViewY, 0.0, 1.0, 0.0);
			GL11.glRotated(mc.getRenderManager().playerViewX, 1.0, 0.0, 0.0);
			final Color color = ThemeUtil.getThemeColor(ThemeType.GENERAL);
			drawFilledCircleNoGL(intConstants[19], intConstants[19], 0.7, color.hashCode(), segments);
			if (isNegative(compareDoublesLoose(distance, 4.0))) {
				drawFilledCircleNoGL(intConstants[19], intConstants[19], 1.4, new Color(
						color.getRed(),
						color.getGreen(),
						color.getBlue(),
						intConstants[23]).hashCode(), segments);
			}
			if (isNegative(compareDoublesLoose(distance, 20.0))) {
				drawFilledCircleNoGL(intConstants[19], intConstants[19], 2.3, new Color(
						color.getRed(),
						color.getGreen(),
						color.getBlue(),
						intConstants[24]).hashCode(), segments);
			}
			GL11.glScalef(0.8f, 0.8f, 0.8f);
			GL11.glPopMatrix();
		} catch (ConcurrentModificationException concurrentModificationException) {}
		GL11.glDisable(intConstants[6]);
		GL11.glEnable(intConstants[3]);
		GL11.glDisable(intConstants[0]);
		GlStateManager.enableDepth();
		GL11.glColor3d(255.0, 255.0, 255.0);
	}
	
	public static void renderBreadCrumbs(final List<Vec3> positions) {
		GlStateManager.disableDepth();
		GL11.glEnable(intConstants[0]);
		GL11.glDisable(intConstants[3]);
		GL11.glEnable(intConstants[6]);
		GL11.glBlendFunc(intConstants[1], intConstants[2]);
		int index = intConstants[19];
		try {
			for (final Vec3 vec : positions) {
				++index;
				int shouldDraw = intConstants[9];
				final double x = vec.xCoord - mc.getRenderManager().renderPosX;
				final double y = vec.yCoord - mc.getRenderManager().renderPosY;
				final double z = vec.zCoord - mc.getRenderManager().renderPosZ;
				final double distance = mc.thePlayer.getDistance(vec.xCoord, vec.yCoord - 1.0, vec.zCoord);
				int segments = (int) (distance * 4.0 + 10.0);
				if (segments > intConstants[22]) {
					segments = intConstants[22];
				}
				if ((isNonZero(index % intConstants[25]) && isPositive(compareDoublesDescendingHelper(distance, 25.0)))) {
					shouldDraw = intConstants[19];
				}
				if (isZero(index % intConstants[14]) && isPositive(compareDoublesDescendingHelper(distance, 15.0))) {
					shouldDraw = intConstants[19];
				}
				if (isNonZero(shouldDraw)) {
					GL11.glPushMatrix();
					GL11.glTranslated(x, y, z);
					final float scale = 0.04f;
					GL11.glScalef(-0.04f, -0.04f, -0.04f);
					GL11.glRotated(-mc.getRenderManager().playerViewY, 0.0, 1.0, 0.0);
					GL11.glRotated(mc.getRenderManager().playerViewX, 1.0, 0.0, 0.0);
					final Color color = ThemeUtil.getThemeColor(index / 5.0f, ThemeType.GENERAL);
					drawFilledCircleNoGL(intConstants[19], intConstants[19], 0.7, color.hashCode(), segments);
					if (isNegative(compareDoublesExact(distance, 4.0))) {
						drawFilledCircleNoGL(intConstants[19], intConstants[19], 1.4, new Color(
								color.getRed(),
								color.getGreen(),
								color.getBlue(),
								intConstants[23]).hashCode(), segments);
					}
					if (isNegative(compareDoublesExact(distance, 20.0))) {
						drawFilledCircleNoGL(intConstants[19], intConstants[19], 2.3, new Color(
								color.getRed(),
								color.getGreen(),
								color.getBlue(),
								intConstants[24]).hashCode(), segments);
					}
					GL11.glScalef(0.8f, 0.8f, 0.8f);
					GL11.glPopMatrix();
				}
			}
		} catch (ConcurrentModificationException concurrentModificationException) {}
		GL11.glDisable(intConstants[6]);
		GL11.glEnable(intConstants[3]);
		GL11.glDisable(intConstants[0]);
		GlStateManager.enableDepth();
		GL11.glColor3d(255.0, 255.0, 255.0);
	}
	
	public static void triangleCentered(double x, double y, final double radius) {
		x -= radius / 2.0;
		y -= radius / 2.0;
		polygon(x, y, radius, intConstants[14]);
	}
	
	public static void enableDefaults() {
		mc.entityRenderer.disableLightmap();
		GL11.glEnable(intConstants[0]);
		GL11.glDisable(intConstants[3]);
		GL11.glDisable(intConstants[35]);
		GL11.glDepthMask(intConstants[19] != 0);
		GL11.glBlendFunc(intConstants[1], intConstants[2]);
		GL11.glEnable(intConstants[6]);
		GL11.glPushMatrix();
	}
	
	public static void gradientSideways(final double x, final double y, final double width, final double height, final boolean filled, final Color color1, final Color color2) {
		start();
		GL11.glShadeModel(intConstants[10]);
		GlStateManager.disableAlpha();
		if (isNotNull(color1)) {
			color(color1);
		}
		final int mode;
		if (isNonZero(filled ? 1 : 0)) {
			mode = intConstants[8];
		} else {
			mode = intConstants[9];
		}
		begin(mode);
		vertex(x, y);
		vertex(x, y + height);
		if (isNotNull(color2)) {
			color(color2);
		}
		vertex(x + width, y + height);
		vertex(x + width, y);
		end();
		GlStateManager.enableAlpha();
		GL11.glShadeModel(intConstants[13]);
		stop();
	}
	
	public static void line(final double x, final double y, final double x1, final double y1, final double width, final Color color) {
		start();
		if (isNotNull(color)) {
			color(color);
		}
		lineWidth(width);
		GL11.glEnable(intConstants[6]);
		begin(intConstants[9]);
		vertex(x, y);
		vertex(x1, y1);
		end();
		GL11.glDisable(intConstants[6]);
		stop();
	}
	
	public static void skeetRect(final double x, final double y, final double x2, final double y2, final double width) {
		rectangleBordered(x, y + -4.0, x2 + width, y2 + width, 0.5, new Color(intConstants[36], intConstants[36], intConstants[36]).getRGB(), new Color(intConstants[25], intConstants[25], intConstants[25]).getRGB());
		rectangleBordered(x + 1.0, y + -3.0, x2 + width - 1.0, y2 + width - 1.0, 1.0, new Color(intConstants[37], intConstants[37], intConstants[37]).getRGB(), new Color(intConstants[37], intConstants[37], intConstants[37]).getRGB());
		rectangleBordered(x + 2.5, y + -1.5, x2 + width - 2.5, y2 + width - 2.5, 0.5, new Color(intConstants[37], intConstants[37], intConstants[37]).getRGB(), new Color(intConstants[36], intConstants[36], intConstants[36]).getRGB());
		rectangleBordered(x + 2.5, y + -1.5, x2 + width - 2.5, y2 + width - 2.5, 0.5, new Color(intConstants[38], intConstants[38], intConstants[38]).getRGB(), new Color(intConstants[29], intConstants[29], intConstants[29], intConstants[19]).getRGB());
	}
	
	public static void drawSolidBlockESP(final double x, final double y, final double z, final float red, final float green, final float blue, final float alpha) {
		GL11.glPushMatrix();
		GL11.glColor4f(red, green, blue, alpha);
		RenderUtil.drawBoundingBox(new AxisAlignedBB(x, y, z, x + 1.0, y + 1.0, z + 1.0));
		GL11.glPopMatrix();
	}
	
	public static void drawOutlinedBoundingBox(final AxisAlignedBB aa) {
		begin(intConstants[14]);
		putVertex3DInWorld(aa.minX, aa.minY, aa.minZ);
		putVertex3DInWorld(aa.maxX, aa.minY, aa.minZ);
		putVertex3DInWorld(aa.maxX, aa.minY, aa.maxZ);
		putVertex3DInWorld(aa.minX, aa.minY, aa.maxZ);
		putVertex3DInWorld(aa.minX, aa.minY, aa.minZ);
		end();
		begin(intConstants[14]);
		putVertex3DInWorld(aa.minX, aa.maxY, aa.minZ);
		putVertex3DInWorld(aa.maxX, aa.maxY, aa.minZ);
		putVertex3DInWorld(aa.maxX, aa.maxY, aa.maxZ);
		putVertex3DInWorld(aa.minX, aa.maxY, aa.maxZ);
		putVertex3DInWorld(aa.minX, aa.maxY, aa.minZ);
		end();
		begin(intConstants[9]);
		putVertex3DInWorld(aa.minX, aa.minY, aa.minZ);
		putVertex3DInWorld(aa.minX, aa.maxY, aa.minZ);
		putVertex3DInWorld(aa.maxX, aa.minY, aa.minZ);
		putVertex3DInWorld(aa.maxX, aa.maxY, aa.minZ);
		putVertex3DInWorld(aa.maxX, aa.minY, aa.maxZ);
		putVertex3DInWorld(aa.maxX, aa.maxY, aa.maxZ);
		putVertex3DInWorld(aa.minX, aa.minY, aa.maxZ);
		putVertex3DInWorld(aa.minX, aa.maxY, aa.maxZ);
		end();
	}
	
	public static void start() {
		enable(intConstants[0]);
		GL11.glBlendFunc(intConstants[1], intConstants[2]);
		disable(intConstants[3]);
		disable(intConstants[4]);
		GlStateManager.disableAlpha();
		GlStateManager.disableDepth();
	}
	
	public static void triangle(final double x, final double y, final double radius, final Color color) {
		polygon(x, y, radius, intConstants[14], color);
	}
	
	public static void gradient(final double x, final double y, final double width, final double height, final Color color1, final Color color2) {
		gradient(x, y, width, height, intConstants[9] != 0, color1, color2);
	}
	
	public static void drawSolidEntityESPFixed(final double x, final double y, final double z, final double width, final double height, final float red, final float green, final float blue, final float alpha, final Entity entity) {
		GL11.glPushMatrix();
		GL11.glEnable(intConstants[0]);
		GL11.glBlendFunc(intConstants[1], intConstants[2]);
		GL11.glDisable(intConstants[3]);
		GL11.glEnable(intConstants[6]);
		GL11.glDisable(intConstants[21]);
		GL11.glDepthMask(intConstants[19] != 0);
		GL11.glColor4f(red, green, blue, alpha);
		RenderUtil.drawBoundingBox(new AxisAlignedBB(x - width, y, z - width, x + width, y + height, z + width));
		GL11.glDisable(intConstants[6]);
		GL11.glEnable(intConstants[3]);
		GL11.glEnable(intConstants[21]);
		GL11.glDepthMask(intConstants[9] != 0);
		GL11.glDisable(intConstants[0]);
		GL11.glPopMatrix();
	}
	
	public static void glBegin(final int parameter) {
		GL11.glBegin(parameter);
	}
	
	public static void color(final double red, final double green, final double blue) {
		color(red, green, blue, 1.0);
	}
	
	private static int compareDoublesLoose(final double arg0, final double arg1) {
		if (arg0 < arg1) {
			return -1;
		}
		return (arg0 == arg1) ? 0 : 1;
	}
	
	public static void color(final double red, final double green, final double blue, final double alpha) {
		GL11.glColor4d(red, green, blue, alpha);
	}
	
	public static void triangleCentered(double x, double y, final double radius, final boolean filled) {
		x -= radius / 2.0;
		y -= radius / 2.0;
		polygon(x, y, radius, intConstants[14], filled);
	}
	
	// GL enums and numeric values used throughout this class
	private static void initIntConstants() {
		intConstants = new int[41];
		intConstants[0] = -(~0x3180 & 0x7599) & (~0x2001 & 0x6ffb);
		intConstants[1] = -(~0x1002 & 0x7cef) & (~1 & 0x6fef);
		intConstants[2] = -(~0x1a02 & 0x7eeb) & (~0x1814 & 0x7fff);
		intConstants[3] = ~0x320a & 0x3feb;
		intConstants[4] = ~0x1a & 0xb5e;
		intConstants[5] = ~0x540c & 0x5f4d;
		intConstants[6] = -(~0x120c & 0x769c) & (~0 & 0x6faf);
		intConstants[7] = -(~0x812 & 0x5cf7) & (~0x2001 & 0x7ff5);
		intConstants[8] = 0x17 ^ 0x23 ^ (0x76 ^ 0x44);
		intConstants[9] = " ".length();
		intConstants[10] = ~0x425a & 0x5f5b;
		intConstants[11] = ~0x68a9 & 0x6aad;
		intConstants[12] = 127 + 175 - 190 + 81 ^ 84 + 88 - 90 + 116;
		intConstants[13] = ~0x6297 & 0x7f97;
		intConstants[14] = "   ".length();
		intConstants[15] = -(~0x2150 & 0x7fd1) & (~0x2006 & 0x7fee);
		intConstants[16] = -(~0x316 & 0x57bf) & (~4 & 0x7cad);
		intConstants[17] = -(~0x24a3 & 0x75f7) & (~0x88c & 0x7fdf);
		intConstants[18] = -(~0x860 & 0x1f7d) & (~0x40e0 & 0x7ffc);
		intConstants[19] = (0x22 ^ 0x50 ^ (0x56 ^ 0x2e)) & (96 + 21 - 38 + 77 ^ 61 + 89 - 133 + 133 ^ -" ".length());
		intConstants[20] = "  ".length();
		intConstants[21] = -(~0 & 0x440f) & (~0x2080 & 0x6fff);
		intConstants[22] = ~0x6280 & 0x63de;
		intConstants[23] = 0xdb ^ 0xb9 ^ (0x7c ^ 0x2c);
		intConstants[24] = 0x95 ^ 0x8b;
		intConstants[25] = 0x52 ^ 0x48 ^ (0x1a ^ 0xa);
		intConstants[26] = -"   ".length();
		intConstants[27] = 0x76 ^ 0x73;
		intConstants[28] = 83 + 129 - 101 + 73 ^ 142 + 95 - 87 + 10;
		intConstants[29] = 76 + 49 - 106 + 236;
		intConstants[30] = 0x2a ^ 0x3a;
		intConstants[31] = 0xb8 ^ 0xb0;
		intConstants[32] = 0x2a ^ 0x35 ^ (0x42 ^ 0x49);
		intConstants[33] = " ".length() ^ (0x9c ^ 0x8f);
		intConstants[34] = ~0x5152 & 0x1d7ff;
		intConstants[35] = ~0x64ae & 0x6ffe;
		intConstants[36] = 122 + 158 - 272 + 171 ^ 40 + 78 - 48 + 73;
		intConstants[37] = 0x6e ^ 0x46;
		intConstants[38] = 0 ^ 0x46 ^ (0x3a ^ 0x6a);
		intConstants[39] = 27 + 102 - 53 + 61 ^ 21 + 178 - 37 + 23;
		intConstants[40] = 0x1a ^ 0xb;
	}
	
	public static void scale(final double x, final double y) {
		GL11.glScaled(x, y, 1.0);
	}
	
	public static void drawModel(final float x, final float y, final EntityLivingBase entity) {
		GlStateManager.resetColor();
		GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		GlStateManager.enableColorMaterial();
		GlStateManager.pushMatrix();
		GlStateManager.translate(0.0f, 0.0f, 50.0f);
		GlStateManager.scale(-50.0f, 50.0f, 50.0f);
		GlStateManager.rotate(180.0f, 0.0f, 0.0f, 1.0f);
		final float renderYawOffset = entity.renderYawOffset;
		final float rotationYaw = entity.rotationYaw;
		final float rotationPitch = entity.rotationPitch;
		final float prevRotationYawHead = entity.prevRotationYawHead;
		final float rotationYawHead = entity.rotationYawHead;
		GlStateManager.rotate(135.0f, 0.0f, 1.0f, 0.0f);
		RenderHelper.enableStandardItemLighting();
		GlStateManager.rotate(-135.0f, 0.0f, 1.0f, 0.0f);
		GlStateManager.rotate((float) (-Math.atan(y / 40.0f) * 20.0), 1.0f, 0.0f, 0.0f);
		entity.renderYawOffset = x - 0.4f;
		entity.rotationYaw = x - 0.2f;
		entity.rotationPitch = y;
		entity.rotationYawHead = entity.rotationYaw;
		entity.prevRotationYawHead = entity.rotationYaw;
		GlStateManager.translate(0.0f, 0.0f, 0.0f);
		final RenderManager rendermanager = mc.getRenderManager();
		rendermanager.setPlayerViewY(180.0f);
		rendermanager.setRenderShadow(intConstants[19] != 0);
		rendermanager.renderEntityWithPosYaw(entity, 0.0, 0.0, 0.0, 0.0f, 1.0f);
		rendermanager.setRenderShadow(intConstants[9] != 0);
		entity.renderYawOffset = renderYawOffset;
		entity.rotationYaw = rotationYaw;
		entity.rotationPitch = rotationPitch;
		entity.prevRotationYawHead = prevRotationYawHead;
		entity.rotationYawHead = rotationYawHead;
		GlStateManager.popMatrix();
		RenderHelper.disableStandardItemLighting();
		GlStateManager.disableRescaleNormal();
		GlStateManager.setActiveTexture(OpenGlHelper.lightmapTexUnit);
		GlStateManager.disableTexture2D();
		GlStateManager.setActiveTexture(OpenGlHelper.defaultTexUnit);
		GlStateManager.resetColor();
	}
	
	private static void initStringConstants() {
		stringConstants = new String[intConstants[9]];
		stringConstants[intConstants[19]] = decryptString("kBy+oGEFx6YiRQulE58vpYyAd7Scw8AdQGpoaKqXVApcZ7g6jkFl3vY3VdZPRk1vfvQGN0TL0zg=", "heeYj");
	}
	
	public static void triangle(final double x, final double y, final double radius, final boolean filled) {
		polygon(x, y, radius, intConstants[14], filled);
	}
	
	public static void drawBlockESP(final double x, final double y, final double z, final float red, final float green, final float blue, final float alpha, final float lineRed, final float lineGreen, final float lineBlue, final float lineAlpha, final float lineWdith) {
		GL11.glPushMatrix();
		GL11.glEnable(intConstants[0]);
		GL11.glBlendFunc(intConstants[1], intConstants[2]);
		GL11.glDisable(intConstants[3]);
		GL11.glEnable(intConstants[6]);
		GL11.glDisable(intConstants[21]);
		GL11.glDepthMask(intConstants[19] != 0);
		GL11.glColor4f(red, green, blue, alpha);
		RenderUtil.drawBoundingBox(new AxisAlignedBB(x, y, z, x + 1.0, y + 1.0, z + 1.0));
		GL11.glLineWidth(lineWdith);
		GL11.glColor4f(lineRed, lineGreen, lineBlue, lineAlpha);
		RenderUtil.drawOutlinedBoundingBox(new AxisAlignedBB(x, y, z, x + 1.0, y + 1.0, z + 1.0));
		GL11.glDisable(intConstants[6]);
		GL11.glEnable(intConstants[3]);
		GL11.glEnable(intConstants[21]);
		GL11.glDepthMask(intConstants[9] != 0);
		GL11.glDisable(intConstants[0]);
		GL11.glPopMatrix();
	}
	
	public static void triangle(final double x, final double y, final double radius, final boolean filled, final Color color) {
		polygon(x, y, radius, 3.0, filled, color);
	}
	
	public static void roundedRectRightTop(final double x, final double y, double width, double height, final double radius, final Color start, final Color end) {
		final double halfRadius = radius / 2.0;
		width -= halfRadius;
		height -= halfRadius;
		circle(x + width - radius / 2.0, y, radius, end);
		gradientSideways(x, y, width, height + halfRadius, start, end);
		rect(x + width, y + halfRadius, 5.0, height, end);
	}
	
	public static void roundedRectBottom(final double x, final double y, double width, double height, final double radius, final Color color) {
		final double halfRadius = radius / 2.0;
		width -= halfRadius;
		height -= halfRadius;
		circle(x + width - radius / 2.0, y + height - radius / 2.0, radius, color);
		circle(x, y + height - radius / 2.0, radius, color);
		rect(x, y, width + halfRadius, height, color);
		rect(x + halfRadius, y + height, width - halfRadius, halfRadius, color);
	}
	
	public static void outlineInlinedGradientRect(final double x, final double y, final double width, final double height, final double outlineWidth, final Color color1, final Color color2) {
		gradient(x, y, width, outlineWidth, color1, color2);
		gradient(x, y + height - outlineWidth, width, outlineWidth, color2, color1);
		gradientSideways(x, y, outlineWidth, height, color1, color2);
		gradientSideways(x + width - outlineWidth, y, outlineWidth, height, color2, color1);
	}
	
	public static void polygonCentered(double x, double y, final double radius, final int sides, final boolean filled, final Color color) {
		x -= radius / 2.0;
		y -= radius / 2.0;
		polygon(x, y, radius, sides, filled, color);
	}
	
	public static void skeetRectSmall(final double x, final double y, final double x2, final double y2, final double width) {
		rectangleBordered(x + 4.35, y + 0.5, x2 + width - 84.5, y2 + width - 4.35, 0.5, new Color(intConstants[39], intConstants[39], intConstants[39]).getRGB(), new Color(intConstants[25], intConstants[25], intConstants[25]).getRGB());
		rectangleBordered(x + 5.0, y + 1.0, x2 + width - 85.0, y2 + width - 5.0, 0.5, new Color(intConstants[40], intConstants[40], intConstants[40]).getRGB(), new Color(intConstants[29], intConstants[29], intConstants[29], intConstants[19]).getRGB());
	}
	
	public static void polygon(final double x, final double y, final double radius, final int sides, final boolean filled) {
		polygon(x, y, radius, sides, filled, null);
	}
	
	public static void drawEntityESP(final double x, final double y, final double z, final double width, final double height, final float red, final float green, final float blue, final float alpha, final float lineRed, final float lineGreen, final float lineBlue, final float lineAlpha, final float lineWdith) {
		GL11.glPushMatrix();
		GL11.glEnable(intConstants[0]);
		GL11.glBlendFunc(intConstants[1], intConstants[2]);
		GL11.glDisable(intConstants[3]);
		GL11.glEnable(intConstants[6]);
		GL11.glDisable(intConstants[21]);
		GL11.glDepthMask(intConstants[19] != 0);
		GL11.glColor4f(red, green, blue, alpha);
		RenderUtil.drawBoundingBox(new AxisAlignedBB(x - width, y, z - width, x + width, y + height, z + width));
		GL11.glLineWidth(lineWdith);
		GL11.glColor4f(lineRed, lineGreen, lineBlue, lineAlpha);
		RenderUtil.drawOutlinedBoundingBox(new AxisAlignedBB(x - width, y, z - width, x + width, y + height, z + width));
		GL11.glDisable(intConstants[6]);
		GL11.glEnable(intConstants[3]);
		GL11.glEnable(intConstants[21]);
		GL11.glDepthMask(intConstants[9] != 0);
		GL11.glDisable(intConstants[0]);
		GL11.glPopMatrix();
	}
	
	public static void polygonCentered(double x, double y, final double radius, final int sides, final boolean filled) {
		x -= radius / 2.0;
		y -= radius / 2.0;
		polygon(x, y, radius, sides, filled, null);
	}
	
	public static void begin(final int parameter) {
		GL11.glBegin(parameter);
	}
	
	private static int compareDoublesExact(final double arg0, final double arg1) {
		if (arg0 < arg1) {
			return -1;
		}
		return (arg0 == arg1) ? 0 : 1;
	}
	
	private static int compareFloats(final float arg0, final float arg1) {
		if (arg0 < arg1) {
			return -1;
		}
		return (arg0 == arg1) ? 0 : 1;
	}
	
	public static void line(final double x, final double y, final double x1, final double y1, final double width) {
		line(x, y, x1, y1, width, null);
	}
	
	public static void disable(final int parameter) {
		GL11.glDisable(parameter);
	}
	
	public static void gradientCentered(double x, double y, final double width, final double height, final Color color1, final Color color2) {
		x -= width / 2.0;
		y -= height / 2.0;
		gradient(x, y, width, height, intConstants[9] != 0, color1, color2);
	}
	
	public static void polygon(final double x, final double y, final double radius, final int sides, final Color color) {
		polygon(x, y, radius, sides, intConstants[9] != 0, color);
	}
	
	private static boolean isNotNull(final Object o) {
		return o != null;
	}
	
	public static boolean isInViewFrustrum(final Entity entity) {
		return (isZero(isInViewFrustrum(entity.getEntityBoundingBox()) ? 1 : 0) && isZero(entity.ignoreFrustumCheck ? 1 : 0)) ? (intConstants[19] != 0) : (intConstants[9] != 0);
	}
	
	public static void roundedRect(final double x, final double y, double width, double height, final double radius, final Color color) {
		final double halfRadius = radius / 2.0;
		width -= halfRadius;
		height -= halfRadius;
		float temp = (float) radius;
		temp /= 2.0f;
		start();
		if (isNotNull(color)) {
			color(color);
		}
		begin(intConstants[8]);
		for (double i = 180.0; !isPositive(compareDoublesAscendingHelper(i, 270.0)); ++i) {
			final double angle = i * 6.283185307179586 / 360.0;
			vertex(x + temp * Math.cos(angle) + temp, y + temp * Math.sin(angle) + temp);
		}
		vertex(x + temp, y + temp);
		end();
		stop();
		temp = (float) radius;
		temp /= 2.0f;
		start();
		if (isNotNull(color)) {
			color(color);
		}
		enable(intConstants[6]);
		begin(intConstants[8]);
		for (double i = 0.0; !isPositive(compareDoublesAscendingHelper(i, 90.0)); ++i) {
			final double angle = i * 6.283185307179586 / 360.0;
			vertex(x + width + temp * Math.cos(angle), y + height + temp * Math.sin(angle));
		}
		vertex(x + width, y + height);
		end();
		disable(intConstants[6]);
		stop();
		temp = (float) radius;
		temp /= 2.0f;
		start();
		if (isNotNull(color)) {
			color(color);
		}
		enable(intConstants[6]);
		begin(intConstants[8]);
		for (double i = 270.0; !isPositive(compareDoublesAscendingHelper(i, 360.0)); ++i) {
			final double angle = i * 6.283185307179586 / 360.0;
			vertex(x + width + temp * Math.cos(angle), y + temp * Math.sin(angle) + temp);
		}
		vertex(x + width, y + temp);
		end();
		disable(intConstants[6]);
		stop();
		temp = (float) radius;
		temp /= 2.0f;
		start();
		if (isNotNull(color)) {
			color(color);
		}
		enable(intConstants[6]);
		begin(intConstants[8]);
		for (double i = 90.0; !isPositive(compareDoublesAscendingHelper(i, 180.0)); ++i) {
			final double angle = i * 6.283185307179586 / 360.0;
			vertex(x + temp * Math.cos(angle) + temp, y + height + temp * Math.sin(angle));
		}
		vertex(x + temp, y + height);
		end();
		disable(intConstants[6]);
		stop();
		rect(x + halfRadius, y + halfRadius, width - halfRadius, height - halfRadius, color);
		rect(x, y + halfRadius, radius / 2.0, height - halfRadius, color);
		rect(x + width, y + halfRadius, radius / 2.0, height - halfRadius, color);
		rect(x + halfRadius, y, width - halfRadius, halfRadius, color);
		rect(x + halfRadius, y + height, width - halfRadius, halfRadius, color);
	}
	
	static {
		initIntConstants();
		initStringConstants();
		frustrum = new Frustum();
		last2DFrame = System.currentTimeMillis();
		last3DFrame = System.currentTimeMillis();
	}
}
