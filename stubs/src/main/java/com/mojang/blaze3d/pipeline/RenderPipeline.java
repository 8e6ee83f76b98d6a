// Stand-in for Mojang's blaze3d RenderPipeline: names the GPU pipeline a draw goes through.
package com.mojang.blaze3d.pipeline;

public record RenderPipeline(String location) {}
