/*
 * Draws a HUD element every frame that shows how far the player has fallen and the largest height
 * above the ground seen during the current fall. Each line shows the estimated fall damage after
 * Protection and Feather Falling, coloured against the player's health. When a mace is held, the
 * line also shows its estimated hit damage and a small item icon. The HUD callback writes the
 * static fields maxHeightToNearestBlockUnderPlayer and shouldRender, and renderFallDistanceInfo
 * reads them. The callback reads CONFIG, which is assigned at the end of onInitializeClient.
 */
package com.lordador.howhighisit.client;

import java.text.DecimalFormat;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.MaceItem;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

import org.joml.Matrix3x2fStack;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HowHighIsItClient implements ClientModInitializer {
    public static final String MODID = "howhighisit";
    public static final Logger LOGGER = LoggerFactory.getLogger(MODID);
    /**
     * Keeps its value across frames. It is reset to the current height whenever the player is not
     * falling and raised while falling, so it holds the peak height of the current fall. It is -1
     * when no block was found below.
     */
    private static double maxHeightToNearestBlockUnderPlayer = 0;
    /**
     * Recomputed at the start of each frame, before either line is drawn; renderFallDistanceInfo
     * draws nothing while it is false.
     */
    private static boolean shouldRender = false;
    public static ModConfig CONFIG;

    @Override
    public void onInitializeClient() {
        HudElementRegistry.addLast(
                Identifier.fromNamespaceAndPath(MODID, MODID), (drawContext, deltaTracker) -> {
                    try {
                        Minecraft client = Minecraft.getInstance();
                        Player playerEntity = client.player;

                        if (playerEntity == null || client.level == null) {
                            return;
                        }

                        // The max value tested here is the one from the previous frame, because it
                        // is only updated further down.
                        shouldRender = playerEntity.fallDistance > 4 || maxHeightToNearestBlockUnderPlayer > 4 || playerEntity.getAbilities().flying;//also show while flying

                        if (client.gui.hud.isHidden()) shouldRender = false;//if F1 is enabled


                        int x = CONFIG.x;
                        int y = CONFIG.y;

                        // The "Current" line is drawn only while falling. The "Max" line below is
                        // drawn 12 pixels lower in every frame that passes the checks.
                        if (playerEntity.fallDistance > 0)
                            renderFallDistanceInfo(drawContext, x, y, (float) client.player.fallDistance, client, playerEntity, "Current: ");

                        // Returns -1 if there is no block within 256 blocks below. A negative max
                        // then makes renderFallDistanceInfo skip the "Max" line.
                        double newHeightToNearestBlockUnderPlayer = getHeightToNearestBlockUnderPlayer(client);

                        // Update the maximum height reached
                        if (playerEntity.fallDistance == 0)
                            maxHeightToNearestBlockUnderPlayer = newHeightToNearestBlockUnderPlayer;

                        // While falling, the max only grows. Without this the "Max" line would
                        // track the shrinking height as the player drops.
                        if (newHeightToNearestBlockUnderPlayer > maxHeightToNearestBlockUnderPlayer)
                            maxHeightToNearestBlockUnderPlayer = newHeightToNearestBlockUnderPlayer;

                        renderFallDistanceInfo(drawContext, x, y + 12, (float) maxHeightToNearestBlockUnderPlayer, client, playerEntity, "Max: ");
                    } catch (Exception e) {
                        // The exception is logged and swallowed, so one bad frame does not stop
                        // the HUD callback from running on later frames.
                        LOGGER.error("Failed to calculate fall distance info: {}", String.valueOf(e));
                    }
                });

        // Saving right after loading writes the defaults or the loaded values back to disk, so the
        // file exists after the first run.
        CONFIG = ModConfig.load();
        CONFIG.save();
    }


    /**
     * Draws one line: the tag, the distance, the estimated damage in hearts and, with a mace, the
     * mace damage and icon. Each closing bracket is placed at a pixel offset measured from the
     * text before it.
     */
    private void renderFallDistanceInfo(GuiGraphicsExtractor drawContext, int x, int y, float fallDistance, Minecraft client, Player playerEntity, String tag) {
        try {
            if (!shouldRender || fallDistance < 0)
                return;

            // For example, a fall distance of 10 gives 7 damage before any reduction.
            float damageLeft = fallDistance - 3;//3 because you dont get any damage falling 3 block
            float damageToReduce = 0;

            // Each Protection level removes 4% per slot listed. Feather Falling below removes 12%
            // per level. Example: 20 damage with Feather Falling IV loses 9.6 and leaves 10.4. The
            // reductions are summed and, as in the game, capped at 80%.
            for (EquipmentSlot equipmentSlot : List.of(EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET)) {
                ItemStack armor = playerEntity.getItemBySlot(equipmentSlot);
                damageToReduce += damageLeft * 0.04 * EnchantmentHelper.getItemEnchantmentLevel(client.level.registryAccess()
                        .lookupOrThrow(Registries.ENCHANTMENT).get(Enchantments.PROTECTION).get(), armor);
            }

            damageToReduce += damageLeft * 0.12 * EnchantmentHelper.getItemEnchantmentLevel(client.level.registryAccess()
                    .lookupOrThrow(Registries.ENCHANTMENT).get(Enchantments.FEATHER_FALLING).get(), playerEntity.getItemBySlot(EquipmentSlot.FEET));

            // The reduction is capped at 80% of the damage. For 20 damage with Protection IV on
            // all four pieces and Feather Falling IV, the reduction is 12.8 + 9.6 = 22.4, which is
            // capped to 16, leaving 4. Below 3 blocks both values are negative, so Math.max
            // applies the cap in the other direction.
            damageLeft -= damageLeft < 0 ? Math.max(damageToReduce, damageLeft * 0.8f) : Math.min(damageToReduce, damageLeft * 0.8f);

            // Shows at most one decimal place, so 12.0 prints as "12" and 12.34 as "12.3".
            DecimalFormat df = new DecimalFormat("#.#");
            // The width of this string positions the mace text and the closing bracket. The number
            // is shown clamped to 0, but the colour uses the unclamped value.
            String renderedDistanceText = tag + df.format(fallDistance) + " (" + getDamageColor(playerEntity.getHealth(), damageLeft) + df.format(Math.max(damageLeft, 0)) + "§r§c❤§r";
            // The width is measured with the formatting codes in the string.
            int distanceEndX = x + client.font.width(renderedDistanceText);

            drawContext.text(client.font, renderedDistanceText, x, y, 0xFFFFFFFF, false);
            int lastBracketX = distanceEndX;

            if (playerEntity.getWeaponItem().getItem() instanceof MaceItem) {
                float bonusDamage;

                // Neither zombie is added to the level. The first carries the fall distance so the
                // mace's bonus calculation treats it as a falling attacker, and the second is the
                // target.
                Zombie fallenEntity = new Zombie(EntityTypes.ZOMBIE, client.level);
                fallenEntity.fallDistance = fallDistance;

                Zombie attackedEntity = new Zombie(EntityTypes.ZOMBIE, client.level);

                DamageSource damageSource = new DamageSource(client.level.registryAccess()
                        .lookupOrThrow(Registries.DAMAGE_TYPE).get(DamageTypes.PLAYER_ATTACK).get(), fallenEntity, attackedEntity);

                // 6 is passed as the base damage. The return value is only the bonus, so the base
                // is added separately below.
                bonusDamage = playerEntity.getMainHandItem().getItem().getAttackDamageBonus(attackedEntity, 6, damageSource);

                // A base of 0 yields the enchantment's per-block damage, which is then multiplied
                // by the fall distance. Only an integrated server supplies an overworld here;
                // without one the Density part is left out.
                if (client.getSingleplayerServer() != null)
                    bonusDamage += EnchantmentHelper.modifyFallBasedDamage(client.getSingleplayerServer().overworld(), playerEntity.getWeaponItem(),
                        attackedEntity, damageSource, 0) * fallDistance;

                bonusDamage += 6;//there is a base damage of 6


                // Below 25 the colour is white, below 50 it is yellow, and at 50 or more it is
                // red.
                String maceColor = getMaceColor(bonusDamage);
                String renderedMaceDamageText = ", " + maceColor + df.format(bonusDamage) + "§r";
                int maceDamageEndX = distanceEndX + client.font.width(renderedMaceDamageText);

                drawContext.text(client.font, renderedMaceDamageText, distanceEndX, y, 0xFFFFFFFF, false);
                renderScaledItem(drawContext, playerEntity.getWeaponItem(), maceDamageEndX, y, 0.5f);
                lastBracketX = maceDamageEndX + 8;//8x8 pixels in default mc resource packs
            }

            String renderedEndBracketText = ")";

            drawContext.text(client.font, renderedEndBracketText, lastBracketX, y, 0xFFFFFFFF, false);

        } catch (Exception e) {
            LOGGER.error("Failed to render fall distance info: {}", String.valueOf(e));
        }
    }

    /**
     * Casts a ray from the player's position straight down 256 blocks against block colliders,
     * ignoring fluids. It returns the vertical gap to the hit point, for example 6.0 for a player
     * at y 70 above a block top at y 64. It returns -1 when no player or level is present or
     * nothing is hit.
     */
    private double getHeightToNearestBlockUnderPlayer(Minecraft client) {
        if (client.player == null || client.level == null) {
            return -1;
        }

        double playerY = client.player.getY();

        BlockHitResult hitResult = client.level.clip(
                new ClipContext(client.player.position(), client.player.position().add(0, -256, 0), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, client.player)
        );

        if (hitResult.getType() == HitResult.Type.BLOCK) {
            double blockY = hitResult.getLocation().y();
            return playerY - blockY;
        }

        return -1;
    }

    public void renderScaledItem(GuiGraphicsExtractor drawContext, ItemStack stack, int x, int y, float scale) {
        // Save the current matrix state
        Matrix3x2fStack matrixStack = drawContext.pose();
        matrixStack.pushMatrix();

        // Scale the matrix
        matrixStack.scale(scale, scale);
        // The scale also shrinks positions, so the coordinates are divided by it. At scale 0.5, x
        // 100 becomes 200 in scaled space, which lands back at 100 on screen.
        drawContext.item(stack, (int) (x / scale), (int) (y / scale));

        // Restore the original matrix state
        matrixStack.popMatrix();
    }

    private String getDamageColor(float health, float damage) {
        // The result is a formatting colour code. With 20 health, 9 damage is white, 15 is yellow,
        // and 20 or more is red.
        return damage < (health * 0.5) ? "§f" : (damage < health ? "§e" : "§c");
    }

    private String getMaceColor(float mace) {
        return mace < 25 ? "§f" : (mace < 50 ? "§e" : "§c");
    }
}
