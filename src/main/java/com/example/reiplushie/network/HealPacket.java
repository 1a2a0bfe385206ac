/*
 * Carries a heal request from client to server with no data of its own. The handler runs the work
 * on the server thread, picks the first hand holding a plushie and leaves all checks and effects
 * to the item's heal handler.
 */
package com.example.reiplushie.network;

import com.example.reiplushie.ReiPlushieMod;
import com.example.reiplushie.item.ReiPlushieItem;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Handled on the server for a player holding a plushie.
 * Server validates hunger, heals player, drains hunger, and handles death if starving.
 */
public record HealPacket() implements CustomPacketPayload {

    public static final CustomPacketPayload.Type<HealPacket> TYPE =
        new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath(ReiPlushieMod.MOD_ID, "heal"));

    /**
     * A unit codec writes no bytes and always decodes to this one instance.
     */
    public static final StreamCodec<ByteBuf, HealPacket> STREAM_CODEC =
        StreamCodec.unit(new HealPacket());

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(HealPacket packet, IPayloadContext context) {
        // enqueueWork defers the body to the server thread, where player and inventory changes
        // take place.
        context.enqueueWork(() -> {
            if (!(context.player() instanceof ServerPlayer player)) return;

            // Find plushie in either hand
            for (InteractionHand hand : InteractionHand.values()) {
                ItemStack stack = player.getItemInHand(hand);
                if (stack.getItem() instanceof ReiPlushieItem) {
                    ReiPlushieItem.handleHeal(player, hand);
                    return;
                }
            }
        });
    }
}
