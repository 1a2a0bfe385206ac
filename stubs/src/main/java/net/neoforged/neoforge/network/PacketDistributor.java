// Stand-in for NeoForge 21.1's PacketDistributor.
package net.neoforged.neoforge.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

public class PacketDistributor {
    public static void sendToServer(CustomPacketPayload payload) {
        PayloadRegistrar.Handler<?> handler = PayloadRegistrar.TO_SERVER.get(payload.type());
        if (handler == null) throw new IllegalStateException("Unregistered payload " + payload.type().id());
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        // Always treats the first listed player as the sender, unlike NeoForge, which uses the
        // sending connection's player.
        Player player = server.getPlayerList().getPlayers().get(0);
        handler.deliver(payload, new IPayloadContext() {
            @Override
            public Player player() {
                return player;
            }

            @Override
            public void enqueueWork(Runnable task) {
                server.execute(task);
            }
        });
    }
}
